/*
 * Holds a response whose result carries order-level price totals and a student account value as
 * strings, plus a list of SubOrder goods entries. Only SubOrder implements Parcelable, so single
 * entries can be passed through a Parcel while ResultBean and its totals cannot. SubOrder writes
 * thirteen strings in a fixed order, and its Parcel constructor reads them back in the same order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述:意向提交 列表查询
 */
public class HopeSubListResponse extends BaseResponse{

    public ResultBean result;

    /**
     * The totals are strings as in the sample, such as student_account "11.00". The data list
     * stays null until it is assigned.
     */
    public static class ResultBean {
        /**
         * order_original_price : 0
         * order_discount_price : 0
         * order_actual_price : 0
         * student_account : 11.00
         */

        public String order_original_price;
        public String order_discount_price;
        public String order_actual_price;
        public String student_account;
        public List<SubOrder> data;

        /**
         * One goods entry. Every field is a string, including counts such as total_lesson and
         * reportable_number, so callers parse them before comparing.
         */
        public static class SubOrder implements Parcelable {
            /**
             * goods_id : 17
             * goods_name : 三3月英语1班
             * image : null
             * date_time : 05月06日~06月07日 09:00~10:50
             * week : 周2
             * total_lesson : 8
             * reportable_number : 499
             * status : 0
             */

            public String goods_id;
            public String goods_name;
            public String date_time;
            public String week;
            public String teacher_name;
            public String teacher_photo;
            public String total_lesson;
            public String reportable_number;
            public String address;
            public String goods_type;
            public String campus_id;
            public String course_type_id;
            public String category_id;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This field order is the parcel layout. SubOrder(Parcel) reads the same thirteen
                // strings in the same sequence, and writeString carries null values through as
                // null.
                dest.writeString(this.goods_id);
                dest.writeString(this.goods_name);
                dest.writeString(this.date_time);
                dest.writeString(this.week);
                dest.writeString(this.teacher_name);
                dest.writeString(this.teacher_photo);
                dest.writeString(this.total_lesson);
                dest.writeString(this.reportable_number);
                dest.writeString(this.address);
                dest.writeString(this.goods_type);
                dest.writeString(this.campus_id);
                dest.writeString(this.course_type_id);
                dest.writeString(this.category_id);
            }

            /**
             * Leaves all fields null for code that fills them by assignment.
             */
            public SubOrder(){
            }

            protected SubOrder(Parcel in) {
                // Any difference in order or count from writeToParcel would silently put values in
                // the wrong fields or read past the written data.
                this.goods_id = in.readString();
                this.goods_name = in.readString();
                this.date_time = in.readString();
                this.week = in.readString();
                this.teacher_name = in.readString();
                this.teacher_photo = in.readString();
                this.total_lesson = in.readString();
                this.reportable_number = in.readString();
                this.address = in.readString();
                this.goods_type = in.readString();
                this.campus_id = in.readString();
                this.course_type_id = in.readString();
                this.category_id = in.readString();
            }

            /**
             * Parcel looks up this field by name to rebuild entries and arrays of them, for
             * example when a SubOrder list is read with createTypedArrayList.
             */
            public static final Parcelable.Creator<SubOrder> CREATOR = new Parcelable.Creator<SubOrder>() {
                @Override
                public SubOrder createFromParcel(Parcel source) {
                    return new SubOrder(source);
                }

                @Override
                public SubOrder[] newArray(int size) {
                    return new SubOrder[size];
                }
            };
        }
    }
}
