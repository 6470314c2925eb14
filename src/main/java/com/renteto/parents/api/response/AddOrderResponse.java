/*
 * Describes the result of creating an order and makes the whole chain Parcelable: AddOrderResponse
 * wraps one ResultBean, which wraps one MerchantPayType. Each level writes its child with
 * writeParcelable and reads it back with readParcelable, using the child's class loader, so nested
 * objects are rebuilt through their own CREATOR fields. In every class, the Parcel constructor
 * must read values in the same order and with the same types that writeToParcel wrote them.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddOrderResponse extends BaseResponse implements Parcelable {

    public ResultBean result;




    public static class ResultBean implements Parcelable {

        public String max_number;
        public String order_id;
        public String trade_no;
        public String money;
        public String time_length;
        public String created;
        public String system_time;
        /**
         * goods_names, goods_ids and overdue_goods are the three list fields. They are written
         * with writeStringList and rebuilt as ArrayLists, and a null list comes back as null.
         */
        public List<String> goods_names;
        public String student_name;
        public List<String> goods_ids;
        public List<String> overdue_goods;
        public String msg;
        public String telephone;
        public MerchantPayType merchant_pay_type;



        /**
         * Holds three payment-method flags, each parcelled as one byte in the order wechat_pay,
         * ali_pay, ccb; any flag that is not set stays false.
         */
        public static class MerchantPayType implements Parcelable {
            public static final Creator<MerchantPayType> CREATOR = new Creator<MerchantPayType>() {
                @Override
                public MerchantPayType createFromParcel(Parcel in) {
                    return new MerchantPayType(in);
                }

                @Override
                public MerchantPayType[] newArray(int size) {
                    return new MerchantPayType[size];
                }
            };

            public boolean wechat_pay;
            public boolean ali_pay;
            public boolean ccb;

            public MerchantPayType() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (this.wechat_pay ? 1 : 0));
                dest.writeByte((byte) (this.ali_pay ? 1 : 0));
                dest.writeByte((byte) (this.ccb ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must read the flags in the same order that writeToParcel above wrote them, even
             * though it is declared after it; a non-zero byte means true.
             */
            protected MerchantPayType(Parcel in) {
                this.wechat_pay = in.readByte() != 0;
                this.ali_pay = in.readByte() != 0;
                this.ccb = in.readByte() != 0;
            }


        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public ResultBean() {
        }

        /**
         * Writes ten strings and three string lists in declaration order, then the nested
         * MerchantPayType. A null merchant_pay_type is written as null and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.max_number);
            dest.writeString(this.order_id);
            dest.writeString(this.trade_no);
            dest.writeString(this.money);
            dest.writeString(this.time_length);
            dest.writeString(this.created);
            dest.writeString(this.system_time);
            dest.writeStringList(this.goods_names);
            dest.writeString(this.student_name);
            dest.writeStringList(this.goods_ids);
            dest.writeStringList(this.overdue_goods);
            dest.writeString(this.msg);
            dest.writeString(this.telephone);
            dest.writeParcelable(this.merchant_pay_type, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected ResultBean(Parcel in) {
            this.max_number = in.readString();
            this.order_id = in.readString();
            this.trade_no = in.readString();
            this.money = in.readString();
            this.time_length = in.readString();
            this.created = in.readString();
            this.system_time = in.readString();
            this.goods_names = in.createStringArrayList();
            this.student_name = in.readString();
            this.goods_ids = in.createStringArrayList();
            this.overdue_goods = in.createStringArrayList();
            this.msg = in.readString();
            this.telephone = in.readString();
            // Passing MerchantPayType's class loader lets readParcelable find that class when it
            // resolves the stored class name.
            this.merchant_pay_type = in.readParcelable(MerchantPayType.class.getClassLoader());
        }

    }




    public AddOrderResponse() {
    }

    /**
     * Only result is written, so after unparceling, any state the base class keeps is whatever its
     * no-arg constructor sets.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.result, flags);
    }

    protected AddOrderResponse(Parcel in) {
        this.result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild the outer response, which then rebuilds
     * ResultBean and MerchantPayType in turn.
     */
    public static final Creator<AddOrderResponse> CREATOR = new Creator<AddOrderResponse>() {
        @Override
        public AddOrderResponse createFromParcel(Parcel source) {
            return new AddOrderResponse(source);
        }

        @Override
        public AddOrderResponse[] newArray(int size) {
            return new AddOrderResponse[size];
        }
    };
}
