/*
 * Holds the lessons that can be picked for leave. Each LeaveClass carries a lesson number, start
 * time and id as strings, an is_leave int, and a client-side isSelect flag. LeaveClass implements
 * Parcelable, so entries can cross a Parcel with their selection state intact.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LeaveClassResponse extends BaseResponse {


    /**
     * result : {"data":[{"lesson_num":"4","open_date":"2018-10-09 00:00:00","lesson_id":"351","is_leave":1},{"lesson_num":"3","open_date":"2018-10-08 00:00:00","lesson_id":"352","is_leave":0},{"lesson_num":"6","open_date":"2018-12-20 00:00:00","lesson_id":"249","is_leave":0},{"lesson_num":"4","open_date":"2018-12-31 00:00:00","lesson_id":"252","is_leave":0}]}
     */

    public ResultBean result;

    public static class ResultBean {
        public List<LeaveClass> data;

        public static class LeaveClass implements Parcelable {
            /**
             * lesson_num : 4
             * open_date : 2018-10-09 00:00:00
             * lesson_id : 351
             * is_leave : 1
             */

            public String lesson_num;
            public String open_date;
            public String lesson_id;
            /**
             * An int rather than a string, 1 or 0 in the sample payload. It is written with
             * writeInt and read back with readInt.
             */
            public int is_leave;

            /**
             * Not in the sample payload. It starts false and survives parcelling as one byte, 1
             * for true.
             */
            public boolean isSelect;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order is string, string, string, int, byte, and the Parcel constructor
                // reads the same types in the same order. Reading a type at the wrong position
                // gives wrong values rather than an error.
                dest.writeString(this.lesson_num);
                dest.writeString(this.open_date);
                dest.writeString(this.lesson_id);
                dest.writeInt(this.is_leave);
                dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            }

            public LeaveClass() {
            }

            protected LeaveClass(Parcel in) {
                this.lesson_num = in.readString();
                this.open_date = in.readString();
                this.lesson_id = in.readString();
                this.is_leave = in.readInt();
                this.isSelect = in.readByte() != 0;
            }

            public static final Parcelable.Creator<LeaveClass> CREATOR = new Parcelable.Creator<LeaveClass>() {
                @Override
                public LeaveClass createFromParcel(Parcel source) {
                    return new LeaveClass(source);
                }

                @Override
                public LeaveClass[] newArray(int size) {
                    return new LeaveClass[size];
                }
            };
        }
    }
}
