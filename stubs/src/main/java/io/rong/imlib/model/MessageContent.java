// Stand-in for the chat SDK's MessageContent: the base of every message body (TextMessage and the
// app's own card messages). A body turns itself into bytes with encode(); subclasses rebuild
// themselves from those bytes in their own (byte[]) constructor.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    /** The sender's info, attached when RongIM.setMessageAttachedUserInfo(true) is on. */
    private UserInfo userInfo;

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the encoded bytes; a subclass may write its fields itself instead. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
