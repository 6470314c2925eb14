/*
 * Paged list of homework summaries, each of which can be written to an Android Parcel and rebuilt.
 * Here total is a string while total_page is an int. HomeWork carries ten string fields, and both
 * writeToParcel and its Parcel constructor walk them in declaration order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChildWorkResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String total;
        public int total_page;
        public List<HomeWork> data;

        public static class HomeWork implements Parcelable {

            /**
             * Android finds this static field by name to rebuild HomeWork objects, both single
             * items and arrays.
             */
            public static final Creator<HomeWork> CREATOR = new Creator<HomeWork>() {
                @Override
                public HomeWork createFromParcel(Parcel in) {
                    return new HomeWork(in);
                }

                @Override
                public HomeWork[] newArray(int size) {
                    return new HomeWork[size];
                }
            };

            public String id;
            public String student_id;
            public String score;
            public String comment;
            public String period;
            public String student_name;
            public String student_avatar;
            public String lesson;
            public String start_period;
            public String end_period;

            public HomeWork() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Every field is a string, so a null field survives the round trip as null. A new
                // field must be added at the same position here and in the constructor below.
                dest.writeString(id);
                dest.writeString(student_id);
                dest.writeString(score);
                dest.writeString(comment);
                dest.writeString(period);
                dest.writeString(student_name);
                dest.writeString(student_avatar);
                dest.writeString(lesson);
                dest.writeString(start_period);
                dest.writeString(end_period);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Reads id through end_period in the same order that writeToParcel wrote them; a
             * mismatch would shift every later value into the wrong field.
             */
            protected HomeWork(Parcel in) {
                id = in.readString();
                student_id = in.readString();
                score = in.readString();
                comment = in.readString();
                period = in.readString();
                student_name = in.readString();
                student_avatar = in.readString();
                lesson = in.readString();
                start_period = in.readString();
                end_period = in.readString();
            }


        }
    }
}
