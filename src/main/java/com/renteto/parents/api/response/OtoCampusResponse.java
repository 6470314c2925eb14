/*
 * Campus list with a type flag. Each Campus implements Parcelable, so it can travel in an Intent
 * or Bundle and be rebuilt on the other side through CREATOR.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OtoCampusResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        /** "1" picks the first campus by default. */
        public String type;
        public List<Campus> data;

        public static class Campus implements Parcelable {
            public String campus_id;
            public String name;
            public String address;

            /**
             * Empty constructor for building instances without a Parcel.
             */
            public Campus() {
            }

            /**
             * Reads campus_id, name and address in the same order writeToParcel writes them;
             * changing one order without the other swaps the values.
             */
            protected Campus(Parcel in) {
                this.campus_id = in.readString();
                this.name = in.readString();
                this.address = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.campus_id);
                dest.writeString(this.name);
                dest.writeString(this.address);
            }

            @Override
            public int describeContents() {
                // Returns 0 because none of the contents are file descriptors.
                return 0;
            }

            /**
             * Android finds this static CREATOR by name to rebuild Campus objects, and uses
             * newArray for typed arrays.
             */
            public static final Creator<Campus> CREATOR = new Creator<Campus>() {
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
