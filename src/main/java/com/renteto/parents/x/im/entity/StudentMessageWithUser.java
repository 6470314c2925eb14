/*
 * A plain holder for a student card message's fields plus its sender, set once by the constructor
 * with no setters. Its fields mirror those of StudentDetailMessage, merchant id included, with
 * user added; every field but user has a getter.
 */
package com.renteto.parents.x.im.entity;

/**
 * A student card message with its sender, the JSON content the app server gets for it.
 */
public class StudentMessageWithUser {

    private String studentId;
    private String studentName;
    private String studentImg;
    private String title;
    private String sendUserId;
    private String sendUserName;
    /**
     * The merchant id, present here as in StudentDetailMessage but absent from the contact and
     * course holders.
     */
    private String merchantId;
    private String extra;
    /**
     * The sender's details; read only through the object as a whole, as there is no getter.
     */
    private UserDetail user;

    public StudentMessageWithUser(String studentId, String studentName, String studentImg, String title,
                                  String sendUserId, String sendUserName, String merchantId, String extra,
                                  UserDetail user) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentImg = studentImg;
        this.title = title;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.merchantId = merchantId;
        this.extra = extra;
        this.user = user;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentImg() {
        return studentImg;
    }

    public String getTitle() {
        return title;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getExtra() {
        return extra;
    }
}
