/*
 * Carries the data a payment screen needs for one order across an Android Parcel, in one of two
 * modes fixed by the constructor used. A new order holds an order id and coupon id, while an
 * existing order holds a full Order object. writeToParcel writes the lesson name, a mode flag,
 * then only that mode's fields. The Parcel constructor reads them back in the same order.
 */
package com.renteto.parents.x.ui.timetable;

import android.os.Parcel;
import android.os.Parcelable;

import com.renteto.parents.x.api.result.OrdersResult;

public class PayOrderExtras  implements Parcelable{
    public String getCouponId() {
        return couponId;
    }

    private String lessonName;//商品名称
    private String orderId;
    private OrdersResult.Orders.Order order;
    /**
     * Picks which fields are parcelled; it stays false for the existing-order constructor and only
     * the new-order constructor sets it to true.
     */
    private boolean isNewOrder=false;
    private String couponId;
    /**
     * Reads must follow writeToParcel's order exactly; any nonzero flag byte means new-order mode.
     */
    protected PayOrderExtras(Parcel in) {
        lessonName = in.readString();
        isNewOrder=in.readByte()!=0;
        if (isNewOrder){
            orderId=in.readString();
            couponId=in.readString();
        }else {
            order = in.readParcelable(OrdersResult.Orders.Order.class.getClassLoader());
        }
    }

    public static final Creator<PayOrderExtras> CREATOR = new Creator<PayOrderExtras>() {
        @Override
        public PayOrderExtras createFromParcel(Parcel in) {
            return new PayOrderExtras(in);
        }

        @Override
        public PayOrderExtras[] newArray(int size) {
            return new PayOrderExtras[size];
        }
    };

    /**
     * Existing-order mode: orderId and couponId stay null and are never parcelled.
     */
    public PayOrderExtras(String lessonName, OrdersResult.Orders.Order order) {
        this.lessonName = lessonName;
        this.order = order;
    }

    /**
     * New-order mode: the Order object stays null and is never parcelled.
     */
    public PayOrderExtras(String lessonName, String orderId, String couponId) {
        this.lessonName = lessonName;
        this.orderId = orderId;
        this.couponId = couponId;
        isNewOrder=true;
    }
    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrdersResult.Orders.Order getOrder() {
        return order;
    }

    /**
     * The setters never change isNewOrder, so a value set for the other mode is lost when
     * parcelled, e.g. setOrder on a new-order instance.
     */
    public void setOrder(OrdersResult.Orders.Order order) {
        this.order = order;
    }

    public boolean isNewOrder() {
        return isNewOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lessonName);
        // Written as 1 or 0, which the reading constructor turns back into a boolean with a
        // nonzero check.
        dest.writeByte(isNewOrder ? (byte) 1 : (byte) 0);
        if (isNewOrder){
            dest.writeString(orderId);
            dest.writeString(couponId);
        }else {
            dest.writeParcelable(order,0);
        }
    }
}
