/*
 * Three nested Parcelable levels describe which payment ways a merchant offers. The response holds
 * a MerchantPayTypeBean, which holds two boolean switches and an AccountPayBean with a status flag
 * and a balance. Each level writes its own fields and hands the next level to
 * Parcel.writeParcelable. Each protected Parcel constructor reads the fields back in the same
 * order, so rebuilding the outer object reaches the CREATOR of every inner level.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantPayResponse extends BaseResponse implements Parcelable {

    public MerchantPayTypeBean merchant_pay_type;

    public static class MerchantPayTypeBean implements Parcelable {
        public boolean ccb;
        public boolean wechat_pay;
        public AccountPayBean account_pay;

        public static class AccountPayBean implements Parcelable {
            public boolean status;
            public String balances;
            public String account_brans_id;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Booleans go out as a single byte, 1 or 0, and the reading constructor turns any
                // nonzero byte back into true; write and read must keep this exact field order.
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.ccb ? (byte) 1 : (byte) 0);
            dest.writeByte(this.wechat_pay ? (byte) 1 : (byte) 0);
            // writeParcelable records the nested object's class, which lets readParcelable find
            // AccountPayBean.CREATOR; a null account_pay comes back as null.
            dest.writeParcelable(this.account_pay, flags);
        }

        public MerchantPayTypeBean() {
        }

        protected MerchantPayTypeBean(Parcel in) {
            this.ccb = in.readByte() != 0;
            this.wechat_pay = in.readByte() != 0;
            // The class loader passed here is used to look up the nested class named in the
            // parcel.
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only merchant_pay_type is written, and fields inherited from BaseResponse are not part
        // of the parcel, so they are unset in a copy rebuilt through CREATOR.
        dest.writeParcelable(this.merchant_pay_type, flags);
    }

    public MerchantPayResponse() {
    }

    protected MerchantPayResponse(Parcel in) {
        this.merchant_pay_type = in.readParcelable(MerchantPayTypeBean.class.getClassLoader());
    }

    public static final Creator<MerchantPayResponse> CREATOR = new Creator<MerchantPayResponse>() {
        @Override
        public MerchantPayResponse createFromParcel(Parcel source) {
            return new MerchantPayResponse(source);
        }

        @Override
        public MerchantPayResponse[] newArray(int size) {
            return new MerchantPayResponse[size];
        }
    };
}
