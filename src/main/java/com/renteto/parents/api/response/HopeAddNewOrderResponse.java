/*
 * Response for a newly created order, Parcelable at every level. The response holds a ResultBean
 * with an order id, money, timing strings, goods names and a MerchantPayTypeBean. That bean in
 * turn holds three payment-channel flags and an AccountPayBean with a status flag and a balance.
 * Each class pairs writeToParcel with a Parcel constructor that reads values back by position, and
 * nested objects go through writeParcelable and readParcelable. A change to any class's field
 * order must therefore be made in both of its methods.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class HopeAddNewOrderResponse extends BaseResponse implements Parcelable {

    public ResultBean result;

    public static class ResultBean implements Parcelable {

        public String order_id;
        public String money;
        public String time_length;
        public String created;
        public String system_time;
        public String goods_names;
        public MerchantPayTypeBean merchant_pay_type;
        public String record_id;
        public String is_initiator;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eight strings, with the nested pay-type object between goods_names and record_id;
            // the constructor reads at the same positions.
            dest.writeString(this.order_id);
            dest.writeString(this.money);
            dest.writeString(this.time_length);
            dest.writeString(this.created);
            dest.writeString(this.system_time);
            dest.writeString(this.goods_names);
            // writeParcelable records the class name before the object's own data, so a null
            // merchant_pay_type is written as a null marker and read back as null.
            dest.writeParcelable(this.merchant_pay_type, flags);
            dest.writeString(this.record_id);
            dest.writeString(this.is_initiator);
        }

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            this.order_id = in.readString();
            this.money = in.readString();
            this.time_length = in.readString();
            this.created = in.readString();
            this.system_time = in.readString();
            this.goods_names = in.readString();
            // MerchantPayTypeBean's class loader is needed to find the class by its written name
            // when reading.
            this.merchant_pay_type = in.readParcelable(MerchantPayTypeBean.class.getClassLoader());
            this.record_id = in.readString();
            this.is_initiator = in.readString();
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

        /**
         * Payment options for the order: booleans for three channels plus the account payment
         * details. HopeAddOrderResponse reuses this class.
         */
        public static class MerchantPayTypeBean implements Parcelable {

            /**
             * Holds a status flag, the balance as a string and account_brans_id.
             */
            public static class AccountPayBean implements Parcelable {
                public boolean status;
                public String balances;
                public String account_brans_id;

                /**
                 * Getter and setter for balances; the field is also public and may be set
                 * directly.
                 */
                public String getBalances() {
                    return balances;
                }

                public void setBalances(String balances) {
                    this.balances = balances;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // status goes as one byte, 1 for true; the reader turns any nonzero byte back
                    // into true, then reads the two strings in write order.
                    dest.writeByte(this.status ? (byte) 1 : (byte) 0);
                    dest.writeString(this.balances);
                    dest.writeString(this.account_brans_id);
                }

                public AccountPayBean() {
                }

                protected AccountPayBean(Parcel in) {
                    this.status = in.readByte() != 0;
                    this.balances = in.readString();
                    this.account_brans_id = in.readString();
                }

                public static final Creator<AccountPayBean> CREATOR = new Creator<AccountPayBean>() {
                    @Override
                    public AccountPayBean createFromParcel(Parcel source) {
                        return new AccountPayBean(source);
                    }

                    @Override
                    public AccountPayBean[] newArray(int size) {
                        return new AccountPayBean[size];
                    }
                };
            }

            public boolean wechat_pay;
            public boolean ali_pay;
            public boolean ccb;
            public AccountPayBean account_pay;


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The three flags go first as single bytes in the order wechat_pay, ali_pay, ccb,
                // then account_pay as a nested parcelable, which may be null.
                dest.writeByte(this.wechat_pay ? (byte) 1 : (byte) 0);
                dest.writeByte(this.ali_pay ? (byte) 1 : (byte) 0);
                dest.writeByte(this.ccb ? (byte) 1 : (byte) 0);
                dest.writeParcelable(this.account_pay, flags);
            }

            public MerchantPayTypeBean() {
            }

            protected MerchantPayTypeBean(Parcel in) {
                this.wechat_pay = in.readByte() != 0;
                this.ali_pay = in.readByte() != 0;
                this.ccb = in.readByte() != 0;
                // Reading account_pay needs AccountPayBean's class loader to resolve the class
                // name written by writeParcelable.
                this.account_pay = in.readParcelable(AccountPayBean.class.getClassLoader());
            }

            public static final Creator<MerchantPayTypeBean> CREATOR = new Creator<MerchantPayTypeBean>() {
                @Override
                public MerchantPayTypeBean createFromParcel(Parcel source) {
                    return new MerchantPayTypeBean(source);
                }

                @Override
                public MerchantPayTypeBean[] newArray(int size) {
                    return new MerchantPayTypeBean[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only result is written, and the Parcel constructor reads back just that one value.
        dest.writeParcelable(this.result, flags);
    }

    public HopeAddNewOrderResponse() {
    }

    protected HopeAddNewOrderResponse(Parcel in) {
        this.result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    /**
     * CREATOR rebuilds the whole response from a Parcel, with nested objects rebuilt through their
     * own CREATORs.
     */
    public static final Creator<HopeAddNewOrderResponse> CREATOR = new Creator<HopeAddNewOrderResponse>() {
        @Override
        public HopeAddNewOrderResponse createFromParcel(Parcel source) {
            return new HopeAddNewOrderResponse(source);
        }

        @Override
        public HopeAddNewOrderResponse[] newArray(int size) {
            return new HopeAddNewOrderResponse[size];
        }
    };
}
