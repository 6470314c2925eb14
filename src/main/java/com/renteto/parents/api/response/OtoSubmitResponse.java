/*
 * Holds one ResultBean with product name, cover, teaching mode, class hours, prices, purchase
 * agreement and ids, all as Strings. The outer response is not Parcelable, so only ResultBean can
 * go through a Parcel. Its writer and its Parcel constructor walk the same twelve Strings in the
 * same order.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class OtoSubmitResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean  implements Parcelable{
        public String oto_name;//商品名称
        public String small_photo;//商品封面
        public String oto_teaching_mode;//上课模式
        public String class_hour;//课时
        public String real_amount;//支付实际金额
        public String unit_price;//商品单价
        public String purchase_agreement;//一对一购买协议
        public String oto_id;//商品id
        public String parent_id;//家长id
        public String oto_son_id;//一对一子商品id
        public String teaching_mode;//上课模式
        public String merchant_id;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order is the parcel format: merchant_id is written last and read last, so a new
         * field belongs at the same spot in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.oto_name);
            dest.writeString(this.small_photo);
            dest.writeString(this.oto_teaching_mode);
            dest.writeString(this.class_hour);
            dest.writeString(this.real_amount);
            dest.writeString(this.unit_price);
            dest.writeString(this.purchase_agreement);
            dest.writeString(this.oto_id);
            dest.writeString(this.parent_id);
            dest.writeString(this.oto_son_id);
            dest.writeString(this.teaching_mode);
            dest.writeString(this.merchant_id);
        }

        /**
         * Needed because declaring the protected Parcel constructor removes the implicit
         * no-argument one.
         */
        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            this.oto_name = in.readString();
            this.small_photo = in.readString();
            this.oto_teaching_mode = in.readString();
            this.class_hour = in.readString();
            this.real_amount = in.readString();
            this.unit_price = in.readString();
            this.purchase_agreement = in.readString();
            this.oto_id = in.readString();
            this.parent_id = in.readString();
            this.oto_son_id = in.readString();
            this.teaching_mode = in.readString();
            this.merchant_id = in.readString();
        }

        /**
         * Rebuilds ResultBean from a Parcel through the protected constructor, and newArray
         * returns an array of nulls.
         */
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
    }
}
