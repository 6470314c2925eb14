/*
 * Parcelable set of order parameters: goods, activity, course and campus ids, group prices, and
 * the student, grade, brand and city ids. It has no logic beyond copying its twenty-one values
 * into and out of a Parcel in one fixed order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPojo implements Parcelable {
    public String goods_id;
    public String activity_id;
    public String course_type;
    public String student_status;
    public String is_promoter;
    public String group_one_amount;
    public String group_two_amount;
    public String course_type_id;
    public String category_id;
    public String campus_id;

    public String valid_end_time;//课程有效期截止时间
    public String group_num;

    public String record_id;//商品记录Id（专供选单）

    /**
     * This is the only non-String field; it is written as a byte between record_id and online_type
     * and read back as true for any nonzero byte.
     */
    public boolean isOnine;//是否为网校
    public String online_type;//网校型号


    public String plate_id;//一栏报名 专用

    //网校报名
    public String student_id;
    public String grade_id;
    public String brand_id;
    public String city_id;
    public String from_limit;

    /**
     * Leaves every String null and isOnine false; the fields are public and are set directly.
     */
    public OrderPojo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the constructor below value for value. isOnine is the fourteenth
     * entry, so a field added before it on one side only would make the reader take a String where
     * the byte was written and shift every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goods_id);
        dest.writeString(this.activity_id);
        dest.writeString(this.course_type);
        dest.writeString(this.student_status);
        dest.writeString(this.is_promoter);
        dest.writeString(this.group_one_amount);
        dest.writeString(this.group_two_amount);
        dest.writeString(this.course_type_id);
        dest.writeString(this.category_id);
        dest.writeString(this.campus_id);
        dest.writeString(this.valid_end_time);
        dest.writeString(this.group_num);
        dest.writeString(this.record_id);
        dest.writeByte(this.isOnine ? (byte) 1 : (byte) 0);
        dest.writeString(this.online_type);
        dest.writeString(this.plate_id);
        dest.writeString(this.student_id);
        dest.writeString(this.grade_id);
        dest.writeString(this.brand_id);
        dest.writeString(this.city_id);
        dest.writeString(this.from_limit);
    }

    protected OrderPojo(Parcel in) {
        this.goods_id = in.readString();
        this.activity_id = in.readString();
        this.course_type = in.readString();
        this.student_status = in.readString();
        this.is_promoter = in.readString();
        this.group_one_amount = in.readString();
        this.group_two_amount = in.readString();
        this.course_type_id = in.readString();
        this.category_id = in.readString();
        this.campus_id = in.readString();
        this.valid_end_time = in.readString();
        this.group_num = in.readString();
        this.record_id = in.readString();
        this.isOnine = in.readByte() != 0;
        this.online_type = in.readString();
        this.plate_id = in.readString();
        this.student_id = in.readString();
        this.grade_id = in.readString();
        this.brand_id = in.readString();
        this.city_id = in.readString();
        this.from_limit = in.readString();
    }

    public static final Creator<OrderPojo> CREATOR = new Creator<OrderPojo>() {
        @Override
        public OrderPojo createFromParcel(Parcel source) {
            return new OrderPojo(source);
        }

        @Override
        public OrderPojo[] newArray(int size) {
            return new OrderPojo[size];
        }
    };
}
