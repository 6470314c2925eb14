/*
 * Holds one advertisement-style record as fifteen plain strings and lets it travel between Android
 * components through a Parcel. writeToParcel and the protected Parcel constructor form a pair: the
 * first writes every field in a fixed order and the second reads them back in that same order.
 * CREATOR is the hook the platform calls to rebuild instances and arrays from that order. No field
 * is parsed or validated, so the two dates and the shelf flag stay as the raw strings they were
 * set to.
 */
package com.renteto.parents.api.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvPojo implements Parcelable {
    private String id;

    private String type;

    private String name;

    private String resource_path;

    private String line_type;

    private String data_id;

    private String line_url;

    private String on_shelf_date;

    private String off_shelf_date;

    private String is_shelf;

    private String modifier_id;

    private String data_type;

    private String line_name;

    private String back1;

    private String back2;


    /**
     * Returns 0 because the parcel carries only strings and no file descriptors, so no
     * CONTENTS_FILE_DESCRIPTOR flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel format: the Parcel constructor reads the same fifteen
        // strings in the same sequence. Adding, removing or reordering a field must therefore be
        // done in both places, or every later field is read into the wrong slot. Null fields are
        // written as null strings and come back as null.
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.resource_path);
        dest.writeString(this.line_type);
        dest.writeString(this.data_id);
        dest.writeString(this.line_url);
        dest.writeString(this.on_shelf_date);
        dest.writeString(this.off_shelf_date);
        dest.writeString(this.is_shelf);
        dest.writeString(this.modifier_id);
        dest.writeString(this.data_type);
        dest.writeString(this.line_name);
        dest.writeString(this.back1);
        dest.writeString(this.back2);
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResource_path() {
        return this.resource_path;
    }

    public void setResource_path(String resource_path) {
        this.resource_path = resource_path;
    }

    public String getLine_type() {
        return this.line_type;
    }

    public void setLine_type(String line_type) {
        this.line_type = line_type;
    }

    public String getData_id() {
        return this.data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getLine_url() {
        return this.line_url;
    }

    public void setLine_url(String line_url) {
        this.line_url = line_url;
    }

    public String getOn_shelf_date() {
        return this.on_shelf_date;
    }

    public void setOn_shelf_date(String on_shelf_date) {
        this.on_shelf_date = on_shelf_date;
    }

    public String getOff_shelf_date() {
        return this.off_shelf_date;
    }

    public void setOff_shelf_date(String off_shelf_date) {
        this.off_shelf_date = off_shelf_date;
    }

    public String getIs_shelf() {
        return this.is_shelf;
    }

    public void setIs_shelf(String is_shelf) {
        this.is_shelf = is_shelf;
    }

    public String getModifier_id() {
        return this.modifier_id;
    }

    public void setModifier_id(String modifier_id) {
        this.modifier_id = modifier_id;
    }

    public String getData_type() {
        return this.data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getLine_name() {
        return this.line_name;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
    }

    public String getBack1() {
        return this.back1;
    }

    public void setBack1(String back1) {
        this.back1 = back1;
    }

    public String getBack2() {
        return this.back2;
    }

    public void setBack2(String back2) {
        this.back2 = back2;
    }

    /**
     * Leaves every field null; values are filled in later through the setters.
     */
    public AdvPojo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For example, resource_path
     * is the fourth string in both methods, so moving it in only one of them would shift line_type
     * and every field after it.
     */
    protected AdvPojo(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.resource_path = in.readString();
        this.line_type = in.readString();
        this.data_id = in.readString();
        this.line_url = in.readString();
        this.on_shelf_date = in.readString();
        this.off_shelf_date = in.readString();
        this.is_shelf = in.readString();
        this.modifier_id = in.readString();
        this.data_type = in.readString();
        this.line_name = in.readString();
        this.back1 = in.readString();
        this.back2 = in.readString();
    }

    /**
     * Assigns all fifteen fields directly, in declaration and parcel order, without checking any
     * argument, so null values are kept as they are.
     */
    public AdvPojo(String id, String type, String name, String resource_path,
                   String line_type, String data_id, String line_url, String on_shelf_date,
                   String off_shelf_date, String is_shelf, String modifier_id, String data_type,
                   String line_name, String back1, String back2) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.resource_path = resource_path;
        this.line_type = line_type;
        this.data_id = data_id;
        this.line_url = line_url;
        this.on_shelf_date = on_shelf_date;
        this.off_shelf_date = off_shelf_date;
        this.is_shelf = is_shelf;
        this.modifier_id = modifier_id;
        this.data_type = data_type;
        this.line_name = line_name;
        this.back1 = back1;
        this.back2 = back2;
    }

    /**
     * Parcelable factory that the platform looks up by the name CREATOR; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<AdvPojo> CREATOR = new Creator<AdvPojo>() {
        @Override
        public AdvPojo createFromParcel(Parcel source) {
            return new AdvPojo(source);
        }

        @Override
        public AdvPojo[] newArray(int size) {
            // Returns an array of the requested size whose slots are null until the caller fills
            // them.
            return new AdvPojo[size];
        }
    };
}
