/*
 * Chat message content for a course card, registered with the Rong library under
 * SealConst.COURSEMESSAGE. encode turns the non-null fields into one UTF-8 JSON object through
 * MessageJson, the byte[] constructor reads them back by the same keys, and CREATOR rebuilds a
 * message from a parcel holding that byte array.
 */
package com.renteto.parents.x.im.message;

import android.os.Parcel;

import com.renteto.parents.x.im.utils.SealConst;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 课程消息: a course card (id, name, picture, title) sent by sendUserId / sendUserName.
 */
@MessageTag(value = SealConst.COURSEMESSAGE, flag = MessageTag.ISCOUNTED)
public class CourseMessage extends MessageContent {

    private String courseId;
    private String courseName;
    /**
     * Encoded and decoded like the rest but, like extra, has no getter.
     */
    private String courseImg;
    private String title;
    private String sendUserId;
    private String sendUserName;
    private String extra;

    public CourseMessage(String courseId, String courseName, String courseImg, String title,
                         String sendUserId, String sendUserName, String extra) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseImg = courseImg;
        this.title = title;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.extra = extra;
    }

    /**
     * A payload that is null or not a JSON object gives a message whose fields are all null, not
     * an exception.
     */
    public CourseMessage(byte[] data) {
        JSONObject json = MessageJson.decode(data);
        courseId = MessageJson.get(json, "courseId");
        courseName = MessageJson.get(json, "courseName");
        courseImg = MessageJson.get(json, "courseImg");
        title = MessageJson.get(json, "title");
        sendUserId = MessageJson.get(json, "sendUserId");
        sendUserName = MessageJson.get(json, "sendUserName");
        extra = MessageJson.get(json, "extra");
    }

    @Override
    public byte[] encode() {
        // The keys must match those read in the byte[] constructor; a key renamed only here would
        // make every received value of that field null. Null fields are left out.
        return MessageJson.encode("courseId", courseId, "courseName", courseName, "courseImg", courseImg,
                "title", title, "sendUserId", sendUserId, "sendUserName", sendUserName, "extra", extra);
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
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

    public static final Creator<CourseMessage> CREATOR = new Creator<CourseMessage>() {
        @Override
        public CourseMessage createFromParcel(Parcel source) {
            return new CourseMessage(source.createByteArray());
        }

        @Override
        public CourseMessage[] newArray(int size) {
            return new CourseMessage[size];
        }
    };
}
