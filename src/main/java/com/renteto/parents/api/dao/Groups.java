/*
 * Carries one group record as eleven public string fields, filled either from a server response
 * bean or from explicit values, and parcels it so it can be passed between Android components. The
 * constructors that take GroupListResponse.ResultBean and CreateGroupResponse.ResultBean.GroupBean
 * copy the same eleven fields one for one, so both responses produce records of the same shape.
 * writeToParcel and the Parcel constructor must agree on field order, and CREATOR rebuilds
 * instances from that order.
 */
package com.renteto.parents.api.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.renteto.parents.api.response.CreateGroupResponse;
import com.renteto.parents.api.response.GroupListResponse;

public class Groups implements Parcelable {
    /**
     * The fields are public and are also reachable through getters and setters, so code may read
     * or change them either way; nothing keeps them consistent with each other.
     */
    public String id;
    public String merchant_id;
    public String group_name;
    public String type;
    public String is_usable;
    public String is_delete;
    public String modifier_id;
    public String creator_id;
    public String modified;
    public String group_avatar;
    public String created;


    /**
     * This short form sets only id, name and avatar; the other eight fields, including created,
     * stay null and are parceled as null.
     */
    public Groups(String id, String group_name, String group_avatar) {
        this.id = id;
        this.group_name = group_name;
        this.group_avatar = group_avatar;
    }

    /**
     * Copies fields straight from the list-response bean. A null bean throws NullPointerException
     * on the first access, and null fields inside the bean stay null.
     */
    public Groups(GroupListResponse.ResultBean group) {
        id = group.id;
        merchant_id = group.merchant_id;
        group_name = group.group_name;
        type = group.type;
        is_usable = group.is_usable;
        is_delete = group.is_delete;
        modifier_id = group.modifier_id;
        creator_id = group.creator_id;
        modified = group.modified;
        group_avatar = group.group_avatar;
        created = group.created;
    }

    /**
     * Performs the same copy as the list-response constructor, but from the group bean nested in a
     * create-group response.
     */
    public Groups(CreateGroupResponse.ResultBean.GroupBean group) {
        id = group.id;
        merchant_id = group.merchant_id;
        group_name = group.group_name;
        type = group.type;
        is_usable = group.is_usable;
        is_delete = group.is_delete;
        modifier_id = group.modifier_id;
        creator_id = group.creator_id;
        modified = group.modified;
        group_avatar = group.group_avatar;
        created = group.created;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchant_id() {
        return this.merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getGroup_name() {
        return this.group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_usable() {
        return this.is_usable;
    }

    public void setIs_usable(String is_usable) {
        this.is_usable = is_usable;
    }

    public String getIs_delete() {
        return this.is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getModifier_id() {
        return this.modifier_id;
    }

    public void setModifier_id(String modifier_id) {
        this.modifier_id = modifier_id;
    }

    public String getCreator_id() {
        return this.creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getModified() {
        return this.modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getGroup_avatar() {
        return this.group_avatar;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

    /**
     * Leaves every field null.
     */
    public Groups() {
    }

    /**
     * Reads the eleven strings in the order writeToParcel writes them, ending with created; this
     * order is the parcel format, so both methods must always change together.
     */
    protected Groups(Parcel in) {
        this.id = in.readString();
        this.merchant_id = in.readString();
        this.group_name = in.readString();
        this.type = in.readString();
        this.is_usable = in.readString();
        this.is_delete = in.readString();
        this.modifier_id = in.readString();
        this.creator_id = in.readString();
        this.modified = in.readString();
        this.group_avatar = in.readString();
        this.created = in.readString();
    }

    /**
     * Full constructor that takes every field in declaration order; unlike the response-bean
     * constructors, it needs no bean and accepts null for any field.
     */
    public Groups(String id, String merchant_id, String group_name, String type,
                  String is_usable, String is_delete, String modifier_id, String creator_id,
                  String modified, String group_avatar, String created) {
        this.id = id;
        this.merchant_id = merchant_id;
        this.group_name = group_name;
        this.type = type;
        this.is_usable = is_usable;
        this.is_delete = is_delete;
        this.modifier_id = modifier_id;
        this.creator_id = creator_id;
        this.modified = modified;
        this.group_avatar = group_avatar;
        this.created = created;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // created is written last here, even though its accessors appear after CREATOR in the
        // class; its position in the parcel is set by this write order, not by where the getter
        // sits.
        dest.writeString(this.id);
        dest.writeString(this.merchant_id);
        dest.writeString(this.group_name);
        dest.writeString(this.type);
        dest.writeString(this.is_usable);
        dest.writeString(this.is_delete);
        dest.writeString(this.modifier_id);
        dest.writeString(this.creator_id);
        dest.writeString(this.modified);
        dest.writeString(this.group_avatar);
        dest.writeString(this.created);
    }

    /**
     * Parcelable factory that rebuilds a Groups through the Parcel constructor; newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<Groups> CREATOR = new Creator<Groups>() {
        @Override
        public Groups createFromParcel(Parcel source) {
            return new Groups(source);
        }

        @Override
        public Groups[] newArray(int size) {
            return new Groups[size];
        }
    };

    public String getCreated() {
        return this.created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * Returns 0 because only strings are parceled and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
