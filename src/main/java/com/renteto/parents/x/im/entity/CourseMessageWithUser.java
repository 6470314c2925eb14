/*
 * A plain holder for a course message's fields plus its sender, set once by the constructor with
 * no setters to change them. Its field names match the JSON keys CourseMessage writes (courseId,
 * courseName, courseImg, title, sendUserId, sendUserName, extra), with user added on top.
 */
package com.renteto.parents.x.im.entity;

/**
 * A course message with its sender, the JSON content the app server gets for a course message.
 */
public class CourseMessageWithUser {

    private String courseId;
    private String courseName;
    private String courseImg;
    private String title;
    private String sendUserId;
    private String sendUserName;
    private String extra;
    /**
     * The sender's details; the only field without a getter, so it is read only through the object
     * as a whole, such as when it is turned into JSON.
     */
    private UserDetail user;

    public CourseMessageWithUser(String courseId, String courseName, String courseImg, String title,
                                 String sendUserId, String sendUserName, String extra, UserDetail user) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseImg = courseImg;
        this.title = title;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.extra = extra;
        this.user = user;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseImg() {
        return courseImg;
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

    public String getExtra() {
        return extra;
    }
}
