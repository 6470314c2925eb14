/*
 * Holds a paged list of course entries: two string totals plus a list of ActiveCourse items. Only
 * ActiveCourse implements Parcelable, so single entries or lists of them can be written to an
 * Android Parcel, while the outer response and ResultBean cannot. ActiveCourse's writeToParcel and
 * its Parcel constructor must handle fields in exactly the same order, or every later value
 * shifts.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActiveCourseResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {


        /**
         * total and total_page are strings here, while some sibling responses use int, so callers
         * must parse them before doing arithmetic.
         */
        public String total;
        public String total_page;
        public List<ActiveCourse> data;

        public static class ActiveCourse implements Parcelable {

            /**
             * Android looks up this static CREATOR field by name to rebuild entries from a Parcel;
             * newArray only allocates an empty array of the requested size.
             */
            public static final Creator<ActiveCourse> CREATOR = new Creator<ActiveCourse>() {
                @Override
                public ActiveCourse createFromParcel(Parcel in) {
                    return new ActiveCourse(in);
                }

                @Override
                public ActiveCourse[] newArray(int size) {
                    return new ActiveCourse[size];
                }
            };

            public String goods_id;
            public String goods_name;
            public String sale_intro;
            //课程类型
            public String course_type;
            public String original_amount;
            public String total_class_hour;
            public String signup_amount;
            public String group_amount;
            public String initial_amount;
            public String activity_id;
            public String start_date;
            public String end_date;
            public String is_open_notice;
            public String limit_buy_num;
            public String count_down_start;
            public String count_down_end;
            public String remaining_places;
            public String column_id;

            /**
             * timeFlag and useTime are not string fields like the others; they stay false and 0
             * until code assigns them, and they are still carried through the Parcel.
             */
            public boolean timeFlag;
            public long useTime;
            public String plate_id;

            /**
             * Reads 19 strings, then one byte, then one long, mirroring writeToParcel. plate_id is
             * read straight after column_id even though it is declared after timeFlag and useTime.
             * A new field must be added at the same position here and in writeToParcel.
             */
            protected ActiveCourse(Parcel in) {
                goods_id = in.readString();
                goods_name = in.readString();
                sale_intro = in.readString();
                course_type = in.readString();
                original_amount = in.readString();
                total_class_hour = in.readString();
                signup_amount = in.readString();
                group_amount = in.readString();
                initial_amount = in.readString();
                activity_id = in.readString();
                start_date = in.readString();
                end_date = in.readString();
                is_open_notice = in.readString();
                limit_buy_num = in.readString();
                count_down_start = in.readString();
                count_down_end = in.readString();
                remaining_places = in.readString();
                column_id = in.readString();
                plate_id = in.readString();
                // The boolean travels as one byte, and any non-zero byte reads back as true;
                // writeToParcel only writes 1 or 0.
                timeFlag = in.readByte() != 0;
                useTime = in.readLong();
            }

            /**
             * Leaves every field null, false or 0, for code that fills the public fields directly.
             */
            public ActiveCourse() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(goods_id);
                dest.writeString(goods_name);
                dest.writeString(sale_intro);
                dest.writeString(course_type);
                dest.writeString(original_amount);
                dest.writeString(total_class_hour);
                dest.writeString(signup_amount);
                dest.writeString(group_amount);
                dest.writeString(initial_amount);
                dest.writeString(activity_id);
                dest.writeString(start_date);
                dest.writeString(end_date);
                dest.writeString(is_open_notice);
                dest.writeString(limit_buy_num);
                dest.writeString(count_down_start);
                dest.writeString(count_down_end);
                dest.writeString(remaining_places);
                dest.writeString(column_id);
                dest.writeString(plate_id);
                dest.writeByte((byte) (timeFlag ? 1 : 0));
                dest.writeLong(useTime);
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field holds a file descriptor.
                return 0;
            }

        }

    }
}
