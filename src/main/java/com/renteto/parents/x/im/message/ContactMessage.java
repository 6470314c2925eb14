/*
 * Chat message content for a user's card, registered with the Rong library under the
 * SealConst.CARDMESSAGE tag. Its bytes are one UTF-8 JSON object built by MessageJson: encode
 * writes each non-null field under its own name, and the byte[] constructor reads the same names
 * back. CREATOR rebuilds a message from a parcel by reading one byte array and passing it to that
 * constructor, so the parcel must hold the encoded bytes.
 */
package com.renteto.parents.x.im.message;

import android.os.Parcel;

import com.renteto.parents.x.im.utils.SealConst;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 名片消息: a user's card (id, name, portrait, merchant) sent by sendUserId / sendUserName.
 */
@MessageTag(value = SealConst.CARDMESSAGE, flag = MessageTag.ISCOUNTED)
public class ContactMessage extends MessageContent {

    private String userId;
    private String name;
    private String portraitUri;
    private String sendUserId;
    private String sendUserName;
    private String merchantId;
    /**
     * Sent and received like the other fields, but no getter reads it.
     */
    private String extra;

    public ContactMessage(String userId, String name, String portraitUri, String sendUserId,
                          String sendUserName, String merchantId, String extra) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.sendUserId = sendUserId;
        this.sendUserName = sendUserName;
        this.merchantId = merchantId;
        this.extra = extra;
    }

    /**
     * Never throws on bad input: null or non-JSON bytes decode to an empty object, which leaves
     * every field null.
     */
    public ContactMessage(byte[] data) {
        JSONObject json = MessageJson.decode(data);
        userId = MessageJson.get(json, "userId");
        name = MessageJson.get(json, "name");
        portraitUri = MessageJson.get(json, "portraitUri");
        sendUserId = MessageJson.get(json, "sendUserId");
        sendUserName = MessageJson.get(json, "sendUserName");
        merchantId = MessageJson.get(json, "merchantId");
        extra = MessageJson.get(json, "extra");
    }

    @Override
    public byte[] encode() {
        // Null fields are skipped, and a missing key reads back as null, so a null survives the
        // round trip; each key here must stay the same as in the byte[] constructor.
        return MessageJson.encode("userId", userId, "name", name, "portraitUri", portraitUri,
                "sendUserId", sendUserId, "sendUserName", sendUserName, "merchantId", merchantId,
                "extra", extra);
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

    public String getMerchantId() {
        return merchantId;
    }

    public static final Creator<ContactMessage> CREATOR = new Creator<ContactMessage>() {
        @Override
        public ContactMessage createFromParcel(Parcel source) {
            return new ContactMessage(source.createByteArray());
        }

        @Override
        public ContactMessage[] newArray(int size) {
            return new ContactMessage[size];
        }
    };
}
