/*
 * Holds a response whose result wraps one data object with a match order's details, all kept as
 * strings in fields named after the keys of the sample payload. ResultBean and MatchOrder both
 * implement Parcelable, so the result can pass through a Parcel and be rebuilt. ResultBean writes
 * its MatchOrder as one nested parcelable, and MatchOrder writes its fourteen strings in a fixed
 * order. MatchOrder's Parcel constructor reads them back in that same order. The public no-arg
 * constructors leave every field null until it is assigned.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述:意向提交 学科竞赛报名查询
 */
public class HopeMatchOrderResponse extends BaseResponse {
    /**
     * result : {"data":{"sub_order_id":"8","goods_id":"3","name":"11111","date_time":"07月09日 08:00~08:45","exam_level_name":"五级/学年度（年级）",
     * "exam_speciality_name":"专业/方向（专业、方向、组别、级别等不统一称作专业/方向）","signup_amount":"共1人报名","match_name":"最多可报报名2人",
     * "signup_start_time":"2019-01-07 00:00:00","signup_end_time":"2019-08-07 23:59:59","activity_start_time":"2019-08-07 00:00:00","activity_end_time":"2019-08-07 21:59:59",
     * "adaptive_population":"普通","signup_total":"2","organizers":"111"}
     */

    public ResultBean result;

    /**
     * Wrapper around the single data object. Its parcel form is just that one nested parcelable,
     * so a null data comes back as null after the round trip.
     */
    public static class ResultBean implements Parcelable {
        /**
         * data : {"sub_order_id":"8","goods_id":"3","name":"11111","date_time":"07月09日 08:00~08:45","exam_level_name":"五级/学年度（年级）","exam_speciality_name":"专业/方向（专业、方向、组别、级别等不统一称作专业/方向）","signup_amount":"共1人报名","match_name":"最多可报报名2人","signup_start_time":"2019-01-07 00:00:00","signup_end_time":"2019-08-07 23:59:59","activity_start_time":"2019-08-07 00:00:00","activity_end_time":"2019-08-07 21:59:59","adaptive_population":"普通","signup_total":"2","organizers":"111"}
         */

        public MatchOrder data;

        /**
         * Leaves data null; since the field is public, it is filled by direct assignment.
         */
        public ResultBean() {
        }


        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the class name of data before its contents, or a null
            // marker, so the reader can find MatchOrder.CREATOR without knowing the type ahead of
            // time.
            dest.writeParcelable(this.data, flags);
        }

        protected ResultBean(Parcel in) {
            // The MatchOrder class loader lets the class name written by writeParcelable be
            // resolved. This is the only read, matching the single write in writeToParcel.
            this.data = in.readParcelable(MatchOrder.class.getClassLoader());
        }

        /**
         * Required by the Parcelable contract: Parcel looks up this static field by name to
         * rebuild ResultBean objects and arrays of them.
         */
        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the framework then fills.
                return new ResultBean[size];
            }
        };

        /**
         * Flat match order record. Counts and amounts stay strings exactly as in the sample, such
         * as signup_total "2", so any arithmetic or time handling needs parsing by the caller.
         */
        public static class MatchOrder implements Parcelable {
            /**
             * sub_order_id : 8
             * goods_id : 3
             * name : 11111
             * date_time : 07月09日 08:00~08:45
             * exam_level_name : 五级/学年度（年级）
             * exam_speciality_name : 专业/方向（专业、方向、组别、级别等不统一称作专业/方向）
             * signup_amount : 共1人报名
             * match_name : 最多可报报名2人
             * signup_start_time : 2019-01-07 00:00:00
             * signup_end_time : 2019-08-07 23:59:59
             * activity_start_time : 2019-08-07 00:00:00
             * activity_end_time : 2019-08-07 21:59:59
             * adaptive_population : 普通
             * signup_total : 2
             * organizers : 111
             */

            public String goods_id;
            public String name;
            public String date_time;
            public String exam_level_name;
            public String exam_speciality_name;
            public String signup_amount;
            public String match_name;
            public String signup_start_time;
            public String signup_end_time;
            public String activity_start_time;
            public String activity_end_time;
            public String adaptive_population;
            public String signup_total;
            public String organizers;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order defines the parcel layout. MatchOrder(Parcel) reads the same fourteen
                // strings in the same order, so adding or moving a field means changing both
                // places together.
                dest.writeString(this.goods_id);
                dest.writeString(this.name);
                dest.writeString(this.date_time);
                dest.writeString(this.exam_level_name);
                dest.writeString(this.exam_speciality_name);
                dest.writeString(this.signup_amount);
                dest.writeString(this.match_name);
                dest.writeString(this.signup_start_time);
                dest.writeString(this.signup_end_time);
                dest.writeString(this.activity_start_time);
                dest.writeString(this.activity_end_time);
                dest.writeString(this.adaptive_population);
                dest.writeString(this.signup_total);
                dest.writeString(this.organizers);
            }

            public MatchOrder() {
            }

            /**
             * A read order that differs from writeToParcel would shift later strings into the
             * wrong fields without raising any error.
             */
            protected MatchOrder(Parcel in) {
                this.goods_id = in.readString();
                this.name = in.readString();
                this.date_time = in.readString();
                this.exam_level_name = in.readString();
                this.exam_speciality_name = in.readString();
                this.signup_amount = in.readString();
                this.match_name = in.readString();
                this.signup_start_time = in.readString();
                this.signup_end_time = in.readString();
                this.activity_start_time = in.readString();
                this.activity_end_time = in.readString();
                this.adaptive_population = in.readString();
                this.signup_total = in.readString();
                this.organizers = in.readString();
            }

            /**
             * Used by ResultBean's readParcelable once it has read the class name, and by any code
             * that reads typed lists or arrays of MatchOrder.
             */
            public static final Parcelable.Creator<MatchOrder> CREATOR = new Parcelable.Creator<MatchOrder>() {
                @Override
                public MatchOrder createFromParcel(Parcel source) {
                    return new MatchOrder(source);
                }

                @Override
                public MatchOrder[] newArray(int size) {
                    return new MatchOrder[size];
                }
            };
        }
    }
}
