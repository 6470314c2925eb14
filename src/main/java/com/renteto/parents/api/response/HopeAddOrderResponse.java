/*
 * Parcelable response for an order payment. OrderPayBean holds an order id, money, timing strings,
 * a message, the goods names as a string list, and the same MerchantPayTypeBean that
 * HopeAddNewOrderResponse uses. The response parcels only its result, and OrderPayBean's write and
 * read methods move values by position.
 */
package com.renteto.parents.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HopeAddOrderResponse extends BaseResponse implements Parcelable{

    public OrderPayBean result;

    public static class OrderPayBean implements Parcelable{

        public String order_id;
        public String money;
        public String time_length;
        public String created;
        public String system_time;
        public String msg;
        /**
         * This type is shared with HopeAddNewOrderResponse, so changing that class's parcel layout
         * changes what is stored here too.
         */
        public HopeAddNewOrderResponse.ResultBean.MerchantPayTypeBean merchant_pay_type;
        public List<String> goods_names;

        public OrderPayBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Six strings, then the nested pay-type object, then goods_names as a string list; the
            // constructor reads in this order.
            dest.writeString(this.order_id);
            dest.writeString(this.money);
            dest.writeString(this.time_length);
            dest.writeString(this.created);
            dest.writeString(this.system_time);
            dest.writeString(this.msg);
            dest.writeParcelable(this.merchant_pay_type, flags);
            // writeStringList writes -1 for a null list and createStringArrayList then returns
            // null, so a null list survives as null and an empty list comes back empty.
            dest.writeStringList(this.goods_names);
        }

        protected OrderPayBean(Parcel in) {
            this.order_id = in.readString();
            this.money = in.readString();
            this.time_length = in.readString();
            this.created = in.readString();
            this.system_time = in.readString();
            this.msg = in.readString();
            // Needs MerchantPayTypeBean's class loader to resolve the class name written by
            // writeParcelable.
            this.merchant_pay_type = in.readParcelable(HopeAddNewOrderResponse.ResultBean.MerchantPayTypeBean.class.getClassLoader());
            this.goods_names = in.createStringArrayList();
        }

        public static final Creator<OrderPayBean> CREATOR = new Creator<OrderPayBean>() {
            @Override
            public OrderPayBean createFromParcel(Parcel source) {
                return new OrderPayBean(source);
            }

            @Override
            public OrderPayBean[] newArray(int size) {
                return new OrderPayBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only result is written; a null result comes back as null.
        dest.writeParcelable(this.result, flags);
    }

    public HopeAddOrderResponse() {
    }

    protected HopeAddOrderResponse(Parcel in) {
        this.result = in.readParcelable(OrderPayBean.class.getClassLoader());
    }

    public static final Creator<HopeAddOrderResponse> CREATOR = new Creator<HopeAddOrderResponse>() {
        @Override
        public HopeAddOrderResponse createFromParcel(Parcel source) {
            return new HopeAddOrderResponse(source);
        }

        @Override
        public HopeAddOrderResponse[] newArray(int size) {
            return new HopeAddOrderResponse[size];
        }
    };
}
