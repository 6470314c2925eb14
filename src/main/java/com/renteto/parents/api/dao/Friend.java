/*
 * Holds one chat contact as nine strings and carries it between Android components as a
 * Parcelable, while FriendDao stores the same fields in the friend table. The two shorter
 * constructors delegate to the full one and fill in defaults: letters empty and isSelect "2", plus
 * empty displayName and merchant_id in the five-argument form. writeToParcel and the Parcel
 * constructor must list the fields in the same order.
 */
package com.renteto.parents.api.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat contact. isSelect is "1" while picked in a member list, "2" otherwise; displayName
 * is the remark name the parent gave; letters is the contact's index letter.
 */
public class Friend implements Parcelable {
    private String id;
    private String letters;
    private String name;
    private String portraitUri;
    private String displayName;
    private String phone;
    private String isSelect;
    private String userType;
    private String merchant_id;

    /**
     * FriendDao.readEntity passes column values in this parameter order. Because all nine
     * parameters are strings, reordering them would misplace database values without any compile
     * error.
     */
    public Friend(String id, String letters, String name, String portraitUri, String displayName, String phone, String isSelect, String userType, String merchant_id) {
        this.id = id;
        this.letters = letters;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
        this.phone = phone;
        this.isSelect = isSelect;
        this.userType = userType;
        this.merchant_id = merchant_id;
    }

    public Friend() {
    }

    /**
     * Sets letters to an empty string and isSelect to "2". For example, Friend("7", n, uri, "Mom",
     * phone, type, m) yields letters "", isSelect "2" and displayName "Mom".
     */
    public Friend(String id, String name, String portraitUri, String displayName, String phone,
                  String userType, String merchant_id) {
        this(id, "", name, portraitUri, displayName, phone, "2", userType, merchant_id);
    }

    /**
     * Also sets displayName and merchant_id to empty strings, so through this constructor neither
     * starts out null; the id, name, portraitUri, phone and userType arguments are stored as
     * given.
     */
    public Friend(String id, String name, String portraitUri, String phone, String userType) {
        this(id, "", name, portraitUri, "", phone, "2", userType, "");
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLetters() {
        return this.letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return this.portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMerchant_id() {
        return this.merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings in the order Friend(Parcel) reads them, so a new field must be added
     * at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.letters);
        dest.writeString(this.name);
        dest.writeString(this.portraitUri);
        dest.writeString(this.displayName);
        dest.writeString(this.phone);
        dest.writeString(this.isSelect);
        dest.writeString(this.userType);
        dest.writeString(this.merchant_id);
    }

    protected Friend(Parcel in) {
        this.id = in.readString();
        this.letters = in.readString();
        this.name = in.readString();
        this.portraitUri = in.readString();
        this.displayName = in.readString();
        this.phone = in.readString();
        this.isSelect = in.readString();
        this.userType = in.readString();
        this.merchant_id = in.readString();
    }

    public static final Creator<Friend> CREATOR = new Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel source) {
            return new Friend(source);
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };
}
