/*
 * Holds the list of courses that can be invoiced. Each InvoiceCourse carries eleven string fields,
 * from goods and campus names to dates and the paid amount. InvoiceCourse implements Parcelable,
 * writing those strings in a fixed order that its Parcel constructor reads back.
 * InvoiceDetailResponse reuses this type and its CREATOR for its own goods_order list, so a change
 * to this parcel layout also changes what that class reads and writes.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述: 获取可开发票的课程列表
 */
public class InvoiceCoursesResponse extends BaseResponse {
    public Result result;

    public static class Result {

        public List<InvoiceCourse> data;

        /**
         * All values, amount included, are strings. sub_order_id and order_type are not in the
         * sample comment but are parcelled like the rest.
         */
        public static class InvoiceCourse implements Parcelable {

            /**
             * goods_id : 课程Id
             * goods_name : 课程名称
             * campus_name : 校区名称
             * teacher_name : 老师名称(如果有)
             * photo : 老师头像(如果有)
             * open_date : 开始时间
             * end_date : 结束时间
             * amount : 实付金额
             * goods_date : 具体时间描述
             */

            public String goods_id;
            public String goods_name;
            public String campus_name;
            public String teacher_name;
            public String photo;
            public String open_date;
            public String end_date;
            public String amount;
            public String goods_date;
            public String sub_order_id;
            public String order_type;

            public InvoiceCourse() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // These eleven writes define the layout. InvoiceCourse(Parcel) reads them back one
                // to one, and null strings come back as null.
                dest.writeString(this.goods_id);
                dest.writeString(this.goods_name);
                dest.writeString(this.campus_name);
                dest.writeString(this.teacher_name);
                dest.writeString(this.photo);
                dest.writeString(this.open_date);
                dest.writeString(this.end_date);
                dest.writeString(this.amount);
                dest.writeString(this.goods_date);
                dest.writeString(this.sub_order_id);
                dest.writeString(this.order_type);
            }

            protected InvoiceCourse(Parcel in) {
                this.goods_id = in.readString();
                this.goods_name = in.readString();
                this.campus_name = in.readString();
                this.teacher_name = in.readString();
                this.photo = in.readString();
                this.open_date = in.readString();
                this.end_date = in.readString();
                this.amount = in.readString();
                this.goods_date = in.readString();
                this.sub_order_id = in.readString();
                this.order_type = in.readString();
            }

            /**
             * Used directly by createTypedArrayList in InvoiceDetailResponse, and by the framework
             * for single objects and arrays.
             */
            public static final Parcelable.Creator<InvoiceCourse> CREATOR = new Parcelable.Creator<InvoiceCourse>() {
                @Override
                public InvoiceCourse createFromParcel(Parcel source) {
                    return new InvoiceCourse(source);
                }

                @Override
                public InvoiceCourse[] newArray(int size) {
                    return new InvoiceCourse[size];
                }
            };
        }
    }
}
