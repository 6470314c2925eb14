/*
 * Chat message content for a student card, registered with the Rong library under
 * SealConst.StudentDetailMessage. Its bytes are one UTF-8 JSON object made by MessageJson: encode
 * writes every non-null field under its own name, the byte[] constructor reads the same names
 * back, and CREATOR rebuilds a message from a parcel by passing one byte array to that
 * constructor. Both constructors and encode list the same eight fields in the same order.
 */
package com.renteto.parents.x.im.message;

import android.os.Parcel;

import com.renteto.parents.x.im.utils.SealConst;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 学员详情消息: a student card (id, name, picture, title, merchant) sent by sendUserId /
 * sendUserName.
 */
@MessageTag(value = SealConst.StudentDetailMessage, flag = MessageTag.ISCOUNTED)
public class StudentDetailMessage extends MessageContent {

    private String studentId;
    private String studentName;
    private String studentImg;
    private String title;
    private String sendUserId;
    private String sendUserName;
    /**
     * Carried like the other fields; of the three custom messages, only this one and
     * ContactMessage send a merchant id.
     */
    private String merchantId;
    /**
     * Sent and received, but no getter reads it.
     */
    private String extra;

    public StudentDetailMessage(String studentId, String studentName, String studentImg, String title,
                                String sendUserId, String sendUserName, String merchantId, String extra) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentImg = studentImg;
        this.title = title;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.merchantId = merchantId;
        this.extra = extra;
    }

    /**
     * Null or malformed bytes decode to an empty object, so every field comes out null and no
     * exception escapes.
     */
    public StudentDetailMessage(byte[] data) {
        JSONObject json = MessageJson.decode(data);
        studentId = MessageJson.get(json, "studentId");
        studentName = MessageJson.get(json, "studentName");
        studentImg = MessageJson.get(json, "studentImg");
        title = MessageJson.get(json, "title");
        sendUserId = MessageJson.get(json, "sendUserId");
        sendUserName = MessageJson.get(json, "sendUserName");
        merchantId = MessageJson.get(json, "merchantId");
        extra = MessageJson.get(json, "extra");
    }

    @Override
    public byte[] encode() {
        // A null field is left out of the JSON and reads back as null, so a round trip keeps it
        // null; each key must equal the one read in the byte[] constructor.
        return MessageJson.encode("studentId", studentId, "studentName", studentName, "studentImg", studentImg,
                "title", title, "sendUserId", sendUserId, "sendUserName", sendUserName,
                "merchantId", merchantId, "extra", extra);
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

    public static final Creator<StudentDetailMessage> CREATOR = new Creator<StudentDetailMessage>() {
        @Override
        public StudentDetailMessage createFromParcel(Parcel source) {
            return new StudentDetailMessage(source.createByteArray());
        }

        @Override
        public StudentDetailMessage[] newArray(int size) {
            return new StudentDetailMessage[size];
        }
    };
}
