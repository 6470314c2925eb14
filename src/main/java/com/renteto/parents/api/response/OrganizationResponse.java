package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.renteto.parents.api.dao.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * One unit of an organization: its name, member count, members (user_info) and sub-units
 * (sublist, the same shape again).
 */
public class OrganizationResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public DataBean data;

        /**
         * Parcelable so a unit can be handed to the next organization screen. Members are written
         * with writeList, so Friend has to be Parcelable or Serializable.
         */
        public static class DataBean implements Parcelable {
            public String name;
            /**
             * Member count as text, "0" when empty.
             */
            public String num;
            public List<Friend> user_info;
            public List<DataBean> sublist;

            public DataBean() {
            }

            protected DataBean(Parcel in) {
                this.name = in.readString();
                this.num = in.readString();
                this.user_info = new ArrayList<>();
                in.readList(this.user_info, Friend.class.getClassLoader());
                this.sublist = in.createTypedArrayList(DataBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.num);
                dest.writeList(this.user_info);
                dest.writeTypedList(this.sublist);
            }

            @Override
            public int describeContents() {
                return 0;
            }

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
