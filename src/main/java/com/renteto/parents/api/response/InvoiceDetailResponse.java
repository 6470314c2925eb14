/*
 * Holds one invoice record: seventeen string fields covering ids, amounts, title, dates, status
 * and contact details, plus the list of invoiced courses in goods_order. Result implements
 * Parcelable. writeToParcel writes the seventeen strings and then the list with writeTypedList.
 * The Parcel constructor reads them back in that order and rebuilds the list with the
 * InvoiceCourse CREATOR from InvoiceCoursesResponse.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述: 发票详情
 */
public class InvoiceDetailResponse extends BaseResponse {
    public Result result;

    /**
     * Values such as amount "20.00" and is_send_email "0" stay strings as in the sample, so
     * callers parse them before arithmetic or flag tests.
     */
    public static class Result implements Parcelable {
        /**
         * invoice_id : 44
         * student_id : 91
         * parent_id : 51
         * merchant_id : 6
         * amount : 20.00
         * tax_amount : 0
         * type : 1
         * invoice_title_type : 1
         * invoice_date : 2018-07-06 07:14:30
         * status : 1
         * is_send_email : 0
         */

        public String invoice_id;
        public String student_id;
        public String parent_id;
        public String merchant_id;
        public String amount;
        public String tax_amount;
        public String type;
        public String invoice_title_type;
        public String invoice_title;
        public String invoice_date;
        public String invoice_goods;
        public String status;
        public String email;
        public String is_send_email;
        public String student_name;
        public String invoice_img;
        public String phone;

        public List<InvoiceCoursesResponse.Result.InvoiceCourse> goods_order;

        public Result() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.invoice_id);
            dest.writeString(this.student_id);
            dest.writeString(this.parent_id);
            dest.writeString(this.merchant_id);
            dest.writeString(this.amount);
            dest.writeString(this.tax_amount);
            dest.writeString(this.type);
            dest.writeString(this.invoice_title_type);
            dest.writeString(this.invoice_title);
            dest.writeString(this.invoice_date);
            dest.writeString(this.invoice_goods);
            dest.writeString(this.status);
            dest.writeString(this.email);
            dest.writeString(this.is_send_email);
            dest.writeString(this.student_name);
            dest.writeString(this.invoice_img);
            dest.writeString(this.phone);
            // writeTypedList writes the element count and then each course through its own
            // writeToParcel. A null list is written as a count of -1.
            dest.writeTypedList(this.goods_order);
        }

        protected Result(Parcel in) {
            this.invoice_id = in.readString();
            this.student_id = in.readString();
            this.parent_id = in.readString();
            this.merchant_id = in.readString();
            this.amount = in.readString();
            this.tax_amount = in.readString();
            this.type = in.readString();
            this.invoice_title_type = in.readString();
            this.invoice_title = in.readString();
            this.invoice_date = in.readString();
            this.invoice_goods = in.readString();
            this.status = in.readString();
            this.email = in.readString();
            this.is_send_email = in.readString();
            this.student_name = in.readString();
            this.invoice_img = in.readString();
            this.phone = in.readString();
            // createTypedArrayList reads that count and rebuilds each course with the given
            // CREATOR. It returns null for a count of -1, so a null goods_order stays null after
            // the round trip. This must stay the last read because the list follows the seventeen
            // strings.
            this.goods_order = in.createTypedArrayList(InvoiceCoursesResponse.Result.InvoiceCourse.CREATOR);
        }

        /**
         * The framework finds this field by name to rebuild Result objects and arrays of them.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
