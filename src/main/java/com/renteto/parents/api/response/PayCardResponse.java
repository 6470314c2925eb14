/*
 * Holds a reply listing bank cards, each a Parcelable PayCard so a card can be passed between
 * Android components. writeToParcel and the Parcel constructor form a pair, five strings then one
 * byte in one fixed order, and CREATOR rebuilds a card by calling that constructor.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 到账银行卡信息
 */
public class PayCardResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public List<PayCard> data;
        public static class PayCard implements Parcelable {
            public String agreeid;
            public String acctno;
            public String bankname;
            public String accttype;
            public String bankcode;

            /**
             * isSelect travels in the parcel with the card, so a selection survives the transfer.
             */
            public boolean isSelect;

            public PayCard() {
            }

            public static final Creator<PayCard> CREATOR = new Creator<PayCard>() {
                @Override
                public PayCard createFromParcel(Parcel in) {
                    return new PayCard(in);
                }

                @Override
                public PayCard[] newArray(int size) {
                    return new PayCard[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.agreeid);
                dest.writeString(this.acctno);
                dest.writeString(this.bankname);
                dest.writeString(this.accttype);
                dest.writeString(this.bankcode);
                // true goes out as byte 1 and false as 0; the reader maps any nonzero byte back to
                // true.
                dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            }

            /**
             * Reads must match writeToParcel field by field; a new field goes at the same position
             * in both, or every later value shifts.
             */
            protected PayCard(Parcel in) {
                this.agreeid = in.readString();
                this.acctno = in.readString();
                this.bankname = in.readString();
                this.accttype = in.readString();
                this.bankcode = in.readString();
                this.isSelect = in.readByte() != 0;
            }
        }
    }
}
