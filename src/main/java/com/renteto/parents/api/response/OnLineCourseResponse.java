/*
 * Paged list of online course offerings in the same shape as the offline one. It has total and
 * total_page as Strings and a list of Parcelable OnlineCourse items with prices, valid_day and an
 * is_can_buy flag, all Strings.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OnLineCourseResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public String total;
        public String total_page;

        public List<OnlineCourse> data;

        public static class OnlineCourse implements Parcelable {
            public String goods_id;
            public String goods_name;
            public String course_type;
            public String original_amount;
            public String signup_amount;
            public String initial_amount;
            public String valid_day;
            /**
             * is_can_buy is text, so a check on it has to compare strings rather than test a
             * boolean.
             */
            public String is_can_buy;
            public String sale_intro;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Nine Strings are written in declaration order, and the Parcel constructor below must
             * read them in this same order, since a Parcel stores values by position only.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.goods_id);
                dest.writeString(this.goods_name);
                dest.writeString(this.course_type);
                dest.writeString(this.original_amount);
                dest.writeString(this.signup_amount);
                dest.writeString(this.initial_amount);
                dest.writeString(this.valid_day);
                dest.writeString(this.is_can_buy);
                dest.writeString(this.sale_intro);
            }

            public OnlineCourse() {
            }

            /**
             * A null String written by writeString reads back as null, so unset fields come
             * through the round trip still null.
             */
            protected OnlineCourse(Parcel in) {
                this.goods_id = in.readString();
                this.goods_name = in.readString();
                this.course_type = in.readString();
                this.original_amount = in.readString();
                this.signup_amount = in.readString();
                this.initial_amount = in.readString();
                this.valid_day = in.readString();
                this.is_can_buy = in.readString();
                this.sale_intro = in.readString();
            }

            /**
             * newArray allocates an array of nulls of the given size, and createFromParcel builds
             * each entry through the protected constructor.
             */
            public static final Creator<OnlineCourse> CREATOR = new Creator<OnlineCourse>() {
                @Override
                public OnlineCourse createFromParcel(Parcel source) {
                    return new OnlineCourse(source);
                }

                @Override
                public OnlineCourse[] newArray(int size) {
                    return new OnlineCourse[size];
                }
            };
        }
    }
}
