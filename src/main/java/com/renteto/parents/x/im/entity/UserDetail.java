package com.renteto.parents.x.im.entity;

/**
 * The sender of a chat message as the app server stores it, sent as JSON with the message.
 */
public class UserDetail {

    private String id;
    private String name;
    private String portrait;

    public UserDetail(String id, String name, String portrait) {
        this.id = id;
        this.name = name;
        this.portrait = portrait;
    }
}
