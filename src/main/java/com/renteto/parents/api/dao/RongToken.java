/*
 * Holds a chat token together with the id of the user it belongs to; both values come in through
 * the two-argument constructor or the setters, and nothing here checks them.
 */
package com.renteto.parents.api.dao;

/**
 * Chat token of a user.
 */
public class RongToken {
    private String rongToken;
    private String userId;

    public RongToken(String rongToken, String userId) {
        this.rongToken = rongToken;
        this.userId = userId;
    }

    public RongToken() {
    }

    public String getRongToken() {
        return this.rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
