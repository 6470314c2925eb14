/*
 * Carries the ids, merchant name, course name, address and re-appoint flag of an appointment as a
 * Parcelable, so it can be put into an Intent or Bundle. writeToParcel and the Parcel constructor
 * must read and write the fields in the same order, strings first and the int last.
 */
package com.renteto.parents.x.ui.timetable.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointExtras implements Parcelable {
    private String merchant_id;
    private String campus_id;
    private String goods_id;
    private String merchant_name;
    private String courseName;
    private String address;
    /**
     * Stored as an int, but only the value 1 counts as true in isReAppoint().
     */
    private int isReAppoint = 0;

    /**
     * The reads must match the write order in writeToParcel exactly; reordering or adding a field
     * on one side only would shift every later value.
     */
    protected AppointExtras(Parcel in) {
        merchant_id = in.readString();
        campus_id = in.readString();
        goods_id = in.readString();
        merchant_name = in.readString();
        courseName = in.readString();
        address = in.readString();
        isReAppoint = in.readInt();
    }

    public AppointExtras() {
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getCampus_id() {
        return campus_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getAddress() {
        return address;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setCampus_id(String campus_id) {
        this.campus_id = campus_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isReAppoint() {
        return isReAppoint == 1;
    }

    /**
     * Takes a raw int, so any value but 1, for example 2, reads back as false.
     */
    public void setReAppoint(int reAppoint) {
        isReAppoint = reAppoint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchant_id);
        dest.writeString(campus_id);
        dest.writeString(goods_id);
        dest.writeString(merchant_name);
        dest.writeString(courseName);
        dest.writeString(address);
        dest.writeInt(isReAppoint);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by reflection to unparcel the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<AppointExtras> CREATOR = new Creator<AppointExtras>() {
        @Override
        public AppointExtras createFromParcel(Parcel in) {
            return new AppointExtras(in);
        }

        @Override
        public AppointExtras[] newArray(int size) {
            return new AppointExtras[size];
        }
    };
}
