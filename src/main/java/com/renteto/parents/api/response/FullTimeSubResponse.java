/*
 * Response wrapper whose result holds one full-time course order: its course, category and campus
 * names plus four amounts, all kept as strings. FullTimeOrder is Parcelable, so writeToParcel and
 * the Parcel constructor must move the eight strings in the same order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class FullTimeSubResponse extends BaseResponse {

    public FullTimeOrder result;

    public static class FullTimeOrder implements Parcelable {

        public String course_id;
        public String course_name;
        public String category_name;
        public String campus_name;
        public String tuition_amount;
        public String lodge_amount;
        public String extra_amount;
        public String total_amount;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is course_id, course_name, campus_name, category_name,
            // tuition_amount, extra_amount, lodge_amount, total_amount. Campus comes before
            // category and extra before lodge, unlike the declaration order, and the Parcel
            // constructor must match this exactly or values land in the wrong fields.
            dest.writeString(this.course_id);
            dest.writeString(this.course_name);
            dest.writeString(this.campus_name);
            dest.writeString(this.category_name);
            dest.writeString(this.tuition_amount);
            dest.writeString(this.extra_amount);
            dest.writeString(this.lodge_amount);
            dest.writeString(this.total_amount);
        }

        public FullTimeOrder() {
        }

        /**
         * Reads the eight strings back in the write order above; a null that was written comes
         * back as null.
         */
        protected FullTimeOrder(Parcel in) {
            this.course_id = in.readString();
            this.course_name = in.readString();
            this.campus_name = in.readString();
            this.category_name = in.readString();
            this.tuition_amount = in.readString();
            this.extra_amount = in.readString();
            this.lodge_amount = in.readString();
            this.total_amount = in.readString();
        }

        public static final Parcelable.Creator<FullTimeOrder> CREATOR = new Parcelable.Creator<FullTimeOrder>() {
            @Override
            public FullTimeOrder createFromParcel(Parcel source) {
                return new FullTimeOrder(source);
            }

            @Override
            public FullTimeOrder[] newArray(int size) {
                return new FullTimeOrder[size];
            }
        };
    }
}
