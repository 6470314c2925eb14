/*
 * A plain holder for a card message's fields plus its sender, all set once by the constructor and
 * never changed, since there are no setters. Getters cover every field but user, and unlike
 * ContactMessage it carries no merchant id.
 */
package com.renteto.parents.x.im.entity;

/**
 * A card message with its sender, the JSON content the app server gets for a card message.
 */
public class ContactMessageWithUser {

    private String userId;
    private String name;
    private String portraitUri;
    private String sendUserId;
    private String sendUserName;
    private String extra;
    /**
     * The sender's details; with no getter, it travels only inside the object as a whole, such as
     * when the object is turned into JSON.
     */
    private UserDetail user;

    public ContactMessageWithUser(String userId, String name, String portraitUri, String sendUserId,
                                  String sendUserName, String extra, UserDetail user) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.extra = extra;
        this.user = user;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getExtra() {
        return extra;
    }
}
