/*
 * Coupons are split into two lists, effective and invalid, that share the same Coupon type. Coupon
 * can be passed both as a Parcelable and through Java serialization, but the enclosing classes
 * implement neither.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MyCouponResponse extends BaseResponse {
    public Coupons result;

    public static class Coupons {
        public List<Coupon> effective;
        public List<Coupon> invalid;

        public static class Coupon implements Parcelable,Serializable{
            public String coupon_id;
            public String amount;
            public String effective_date;
            public String coupon_status;
            public String coupon_name;
            public String category_name;
            public String goods_type_name;
            public String course_type_name;
            public String status;
            /**
             * The selection state travels with both parcelled and serialized copies, because it is
             * written to the parcel and is not transient.
             */
            public boolean isSelect;

            public Coupon() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Nine Strings are written and then one byte for isSelect. The Parcel constructor
                // reads them in the same order, so any new field must go at the same position in
                // both.
                dest.writeString(this.coupon_id);
                dest.writeString(this.amount);
                dest.writeString(this.effective_date);
                dest.writeString(this.coupon_status);
                dest.writeString(this.coupon_name);
                dest.writeString(this.category_name);
                dest.writeString(this.goods_type_name);
                dest.writeString(this.course_type_name);
                dest.writeString(this.status);
                dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            }

            /**
             * Any nonzero byte read for isSelect becomes true, so a coupon written with 1 reads
             * back as selected.
             */
            protected Coupon(Parcel in) {
                this.coupon_id = in.readString();
                this.amount = in.readString();
                this.effective_date = in.readString();
                this.coupon_status = in.readString();
                this.coupon_name = in.readString();
                this.category_name = in.readString();
                this.goods_type_name = in.readString();
                this.course_type_name = in.readString();
                this.status = in.readString();
                this.isSelect = in.readByte() != 0;
            }

            public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
                @Override
                public Coupon createFromParcel(Parcel source) {
                    return new Coupon(source);
                }

                @Override
                public Coupon[] newArray(int size) {
                    return new Coupon[size];
                }
            };
        }
    }
}
