package com.renteto.parents.x.im.entity;

/**
 * A text message with its sender, the JSON content the app server gets for a text message.
 */
public class TextMessageWithUser {

    private String content;
    private UserDetail user;

    public TextMessageWithUser(String content, UserDetail user) {
        this.content = content;
        this.user = user;
    }
}
