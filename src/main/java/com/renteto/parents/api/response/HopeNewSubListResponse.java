/*
 * Holds a response whose result is one goods record: nine string fields such as prices and ids,
 * plus a nested PayWayInfoBean of payment switches. Both ResultBean and PayWayInfoBean implement
 * Parcelable. ResultBean writes its strings and then the nested bean through writeParcelable, and
 * its Parcel constructor must read the same sequence. Amounts stay strings, for example
 * original_amount "10.00" and signup_amount "1.00", and an empty value such as discount_amount ""
 * is kept apart from null.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述:意向提交 列表查询
 */
public class HopeNewSubListResponse extends BaseResponse {
    /**
     * result : {"data":{"goods_id":"15","goods_name":"幼4月阅读班1班","sale_intro":"","original_amount":"10.00","signup_amount":"1.00","discount_amount":"","category_id":"248","course_type_id":"242","goods_type":"","pay_way_info":{"wx":true,"ali":true,"bank_card":false,"bank_transfer":false}}}
     */

    public ResultBean result;

    /**
     * Goods record whose fields sit directly on ResultBean, all as strings except the nested
     * payment switches.
     */
    public static class ResultBean implements Parcelable {
        /**
         * data : {"goods_id":"15","goods_name":"幼4月阅读班1班","sale_intro":"","original_amount":"10.00","signup_amount":"1.00","discount_amount":"","category_id":"248","course_type_id":"242","goods_type":"","pay_way_info":{"wx":true,"ali":true,"bank_card":false,"bank_transfer":false}}
         */

        public String goods_id;
        public String goods_name;
        public String sale_intro;
        public String original_amount;
        public String signup_amount;
        public String discount_amount;
        public String category_id;
        public String course_type_id;
        public String goods_type;
        public PayWayInfoBean pay_way_info;

        public ResultBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The nine strings come first and the nested bean last; this sequence is the parcel
            // layout that the Parcel constructor mirrors.
            dest.writeString(this.goods_id);
            dest.writeString(this.goods_name);
            dest.writeString(this.sale_intro);
            dest.writeString(this.original_amount);
            dest.writeString(this.signup_amount);
            dest.writeString(this.discount_amount);
            dest.writeString(this.category_id);
            dest.writeString(this.course_type_id);
            dest.writeString(this.goods_type);
            // Writes PayWayInfoBean's class name and then its contents, or a null marker when
            // pay_way_info is null.
            dest.writeParcelable(this.pay_way_info, flags);
        }

        protected ResultBean(Parcel in) {
            this.goods_id = in.readString();
            this.goods_name = in.readString();
            this.sale_intro = in.readString();
            this.original_amount = in.readString();
            this.signup_amount = in.readString();
            this.discount_amount = in.readString();
            this.category_id = in.readString();
            this.course_type_id = in.readString();
            this.goods_type = in.readString();
            // Reads the nested bean last, matching its position in writeToParcel. The class loader
            // lets the written class name resolve to PayWayInfoBean.
            this.pay_way_info = in.readParcelable(PayWayInfoBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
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
         * Payment method switches stored as booleans, each of which becomes one byte in the
         * parcel.
         */
        public static class PayWayInfoBean implements Parcelable {
            /**
             * wx : true
             * ali : true
             * bank_card : false
             * bank_transfer : false
             */

            public boolean wx;
            public boolean bank_card;


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each flag is encoded as a byte, 1 for true and 0 for false, with wx first and
                // bank_card second.
                dest.writeByte(this.wx ? (byte) 1 : (byte) 0);
                dest.writeByte(this.bank_card ? (byte) 1 : (byte) 0);
            }

            public PayWayInfoBean() {
            }

            protected PayWayInfoBean(Parcel in) {
                // Any non-zero byte reads as true. The two bytes must be read in the same order
                // they were written, or wx and bank_card swap.
                this.wx = in.readByte() != 0;
                this.bank_card = in.readByte() != 0;
            }

            /**
             * Looked up by the framework, including by ResultBean's readParcelable after it reads
             * this class name.
             */
            public static final Parcelable.Creator<PayWayInfoBean> CREATOR = new Parcelable.Creator<PayWayInfoBean>() {
                @Override
                public PayWayInfoBean createFromParcel(Parcel source) {
                    return new PayWayInfoBean(source);
                }

                @Override
                public PayWayInfoBean[] newArray(int size) {
                    return new PayWayInfoBean[size];
                }
            };
        }
    }
}
