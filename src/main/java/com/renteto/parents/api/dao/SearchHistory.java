/*
 * Entity for one row of the search_history table, read and written by SearchHistoryDao; it holds
 * the values and does no checking of its own.
 */
package com.renteto.parents.api.dao;

/**
 * A search the parent made. loginFlag is 1 when made logged in; owner tells which search screen;
 * createdTime is in milliseconds.
 */
public class SearchHistory {
    /**
     * Primary key of the row. SearchHistoryDao never generates it, so the caller must set it
     * before an insert, and a second insert with the same id hits the key constraint.
     */
    private String id;
    private String condition;
    private long createdTime;
    private int loginFlag;
    private String owner;
    private int type;

    /**
     * The arguments are in the same order as the table columns (id, condition, createdTime,
     * loginFlag, owner, type), which is the order SearchHistoryDao.readEntity passes them.
     */
    public SearchHistory(String id, String condition, long createdTime, int loginFlag, String owner, int type) {
        this.id = id;
        this.condition = condition;
        this.createdTime = createdTime;
        this.loginFlag = loginFlag;
        this.owner = owner;
        this.type = type;
    }

    public SearchHistory() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCondition() {
        return this.condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getLoginFlag() {
        return this.loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
