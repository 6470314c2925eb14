/*
 * Holds a submit reply whose result is one RollingOrder, made Parcelable so it can be handed to
 * another Android component. writeToParcel writes six strings and the Parcel constructor, which
 * CREATOR calls, reads them back in the same order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 报班
 */
public class RollingSubmitResponse extends BaseResponse {

    public RollingOrder result;

    public static class RollingOrder implements Parcelable {
        public String course_id;
        public String course_imgs;
        public String course_name;
        public String unit_price;
        public String purchase_number;
        /**
         * Prices and purchase_number are strings, so any product or sum must parse them first.
         */
        public String total_price;

        public static final Parcelable.Creator<RollingOrder> CREATOR = new Parcelable.Creator<RollingOrder>() {
            @Override
            public RollingOrder createFromParcel(Parcel source) {
                return new RollingOrder(source);
            }

            @Override
            public RollingOrder[] newArray(int size) {
                return new RollingOrder[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.course_id);
            dest.writeString(this.course_imgs);
            dest.writeString(this.course_name);
            dest.writeString(this.unit_price);
            dest.writeString(this.purchase_number);
            dest.writeString(this.total_price);
        }

        /**
         * Lets the object be made empty and filled field by field.
         */
        public RollingOrder() {
        }

        /**
         * Must read the same six fields in writeToParcel's order; a mismatch swaps values between
         * fields without any error.
         */
        protected RollingOrder(Parcel in) {
            this.course_id = in.readString();
            this.course_imgs = in.readString();
            this.course_name = in.readString();
            this.unit_price = in.readString();
            this.purchase_number = in.readString();
            this.total_price = in.readString();
        }
    }
}
