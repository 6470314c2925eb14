/*
 * Holds a campus's details: its name, goods and student counts as strings, and its images as
 * banner URLs. Media, an image or video entry, is not a field of this reply; GoodsImgVideoResponse
 * lists it.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CampusDetailResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String name;
        public String goods_number;
        public String student_number;
        public List<Banner> campus_imgs;

        public static class Banner {
            public String url;
        }

        public static class Media implements Parcelable {
            /** 1 is a video, anything else a picture. */
            public int type;
            public String url;

            public Media() {
            }

            /**
             * Reads type and then url, the order writeToParcel uses; swapping them would break
             * unparceling.
             */
            protected Media(Parcel in) {
                this.type = in.readInt();
                this.url = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.type);
                dest.writeString(this.url);
            }

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are held.
                return 0;
            }

            /**
             * Parcel uses this CREATOR to rebuild Media items.
             */
            public static final Creator<Media> CREATOR = new Creator<Media>() {
                @Override
                public Media createFromParcel(Parcel source) {
                    return new Media(source);
                }

                @Override
                public Media[] newArray(int size) {
                    return new Media[size];
                }
            };
        }
    }
}
