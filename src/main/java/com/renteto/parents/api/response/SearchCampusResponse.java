/*
 * Holds a paged campus-search reply: int total and total_page plus a list of Campus rows. Campus
 * is Parcelable so one row can be passed between Android components; writeToParcel and the Parcel
 * constructor must agree on field order, and CREATOR rebuilds rows through that constructor. Every
 * Campus field, counts, scores, coordinates and recommend values included, is a string, so sorting
 * or numeric display needs parsing.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * description: 搜索校区
 */
public class SearchCampusResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public int total;
        /**
         * Paging counts are ints and read as 0 when absent.
         */
        public int total_page;
        public List<Campus> data;

        /**
         * A null field is written as null and read back as null by Parcel's string methods, so
         * absent values survive the round trip.
         */
        public static class Campus implements Parcelable {
            public String id;
            public String name;
            public String district_name;
            public String teacher_count;
            public String goods_count;
            public String address;
            public String comment_sum;
            public String comment_score;
            public String nearest;
            /**
             * Ordering rows by nearest, browse_number or smart_sort needs numeric parsing, since
             * text order puts "10" before "9".
             */
            public String browse_number;
            public String smart_sort;
            public String telephone;
            /**
             * lng and lat are separate strings; both must parse for a map position, and either may
             * be null.
             */
            public String lng;
            public String lat;
            /**
             * can_dial is a flag kept as text, so compare it against the expected string rather
             * than treating it as a boolean.
             */
            public String can_dial;
            // 是否推荐
            public String is_recommend;
            // 推荐排序
            public String recommend_sort;

            public Campus() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order here is the wire order; the Parcel constructor reads the same
                // seventeen strings in the same sequence.
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.district_name);
                dest.writeString(this.teacher_count);
                dest.writeString(this.goods_count);
                dest.writeString(this.address);
                dest.writeString(this.comment_sum);
                dest.writeString(this.comment_score);
                dest.writeString(this.nearest);
                dest.writeString(this.browse_number);
                dest.writeString(this.smart_sort);
                dest.writeString(this.telephone);
                dest.writeString(this.lng);
                dest.writeString(this.lat);
                dest.writeString(this.can_dial);
                dest.writeString(this.is_recommend);
                dest.writeString(this.recommend_sort);
            }

            /**
             * Reads the fields in exactly writeToParcel's order; a new field goes at the same spot
             * in both methods.
             */
            protected Campus(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
                this.district_name = in.readString();
                this.teacher_count = in.readString();
                this.goods_count = in.readString();
                this.address = in.readString();
                this.comment_sum = in.readString();
                this.comment_score = in.readString();
                this.nearest = in.readString();
                this.browse_number = in.readString();
                this.smart_sort = in.readString();
                this.telephone = in.readString();
                this.lng = in.readString();
                this.lat = in.readString();
                this.can_dial = in.readString();
                this.is_recommend = in.readString();
                this.recommend_sort = in.readString();
            }

            /**
             * The static field Android looks up to unmarshal a Campus; newArray only sizes an
             * empty array.
             */
            public static final Parcelable.Creator<Campus> CREATOR = new Parcelable.Creator<Campus>() {
                @Override
                public Campus createFromParcel(Parcel source) {
                    return new Campus(source);
                }

                @Override
                public Campus[] newArray(int size) {
                    return new Campus[size];
                }
            };
        }
    }
}
