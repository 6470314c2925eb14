/*
 * Paged list of offline course offerings: result holds total and total_page as Strings plus a list
 * of DataBean items. Each DataBean is Parcelable so a single course can be handed between
 * components. It carries prices, class hours, countdown and date bounds, and category ids, all as
 * Strings. ResultBean and its list are not Parcelable themselves.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OffLineCourseResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public String total;
        public String total_page;

        public List<DataBean> data;

        /**
         * The writer and the Parcel constructor walk the same twenty Strings in the same order,
         * and a Parcel has no field names, so a value read at the wrong position lands in the
         * wrong field. For example, remaining_places is the sixteenth value written and read. A
         * field inserted before it on the writing side only would make its value read back as
         * column_id.
         */
        public static class DataBean implements Parcelable {
            public String goods_id;
            public String goods_name;
            public String sale_intro;
            public String course_type;
            public String original_amount;
            public String total_class_hour;
            public String signup_amount;
            public String group_amount;
            public String initial_amount;
            public String count_down_start;
            public String count_down_end;
            public String start_date;
            public String end_date;
            public String is_open_notice;
            public String activity_id;
            /**
             * 有课的话改为半斤显示，无课约课规则：无课程时间的课程 无限
             */
            public String remaining_places;
            public String column_id;
            public String plate_id;
            public String course_type_id;
            public String category_id;

            /**
             * Returns 0 because no file descriptors are written into the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.goods_id);
                dest.writeString(this.goods_name);
                dest.writeString(this.sale_intro);
                dest.writeString(this.course_type);
                dest.writeString(this.original_amount);
                dest.writeString(this.total_class_hour);
                dest.writeString(this.signup_amount);
                dest.writeString(this.group_amount);
                dest.writeString(this.initial_amount);
                dest.writeString(this.count_down_start);
                dest.writeString(this.count_down_end);
                dest.writeString(this.start_date);
                dest.writeString(this.end_date);
                dest.writeString(this.is_open_notice);
                dest.writeString(this.activity_id);
                dest.writeString(this.remaining_places);
                dest.writeString(this.column_id);
                dest.writeString(this.plate_id);
                dest.writeString(this.course_type_id);
                dest.writeString(this.category_id);
            }

            /**
             * Leaves every field null; the protected constructor is the one CREATOR uses when
             * unparcelling.
             */
            public DataBean() {
            }

            protected DataBean(Parcel in) {
                this.goods_id = in.readString();
                this.goods_name = in.readString();
                this.sale_intro = in.readString();
                this.course_type = in.readString();
                this.original_amount = in.readString();
                this.total_class_hour = in.readString();
                this.signup_amount = in.readString();
                this.group_amount = in.readString();
                this.initial_amount = in.readString();
                this.count_down_start = in.readString();
                this.count_down_end = in.readString();
                this.start_date = in.readString();
                this.end_date = in.readString();
                this.is_open_notice = in.readString();
                this.activity_id = in.readString();
                this.remaining_places = in.readString();
                this.column_id = in.readString();
                this.plate_id = in.readString();
                this.course_type_id = in.readString();
                this.category_id = in.readString();
            }

            /**
             * CREATOR is the static field Android looks up by name to rebuild DataBean objects,
             * including arrays through newArray.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel source) {
                    return new DataBean(source);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };
        }
    }

}
