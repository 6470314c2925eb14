package com.renteto.parents.api.dao;

/**
 * A phone number that has logged in on this device, offered again on the log-in screen.
 */
public class User {
    private String phone;
    private String userName;

    public User(String phone, String userName) {
        this.phone = phone;
        this.userName = userName;
    }

    public User() {
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
