/*
 * Models a paged order list returned by the server and lets each order be passed between Android
 * components. OrdersResult adds a single Orders payload to BaseResult, and Orders holds two counts
 * plus one list of Order entries. Order is a flat bean of strings and ints that keeps its money
 * amounts as text, and its *Value getters parse that text on demand, falling back to 0 when the
 * text is missing or not a number. Its writeToParcel and parcel constructor move every field,
 * including the client-side position and orderRequestStatus, so a copy rebuilt through CREATOR
 * carries the same values.
 */
package com.renteto.parents.x.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response wrapper whose only addition to BaseResult is the orders payload, which stays null until
 * setResult is called.
 */
public class OrdersResult extends BaseResult {

    private Orders result;

    public void setResult(Orders result) {
        this.result = result;
    }

    public Orders getResult() {
        return result;
    }

    /**
     * Plain holder with no checks: total and total_page are stored exactly as given, and data is
     * kept by reference, so it is null until setData runs and later changes to the passed list
     * show through here.
     */
    public static class Orders {
        private int total;
        private int total_page;
        private List<Order> data;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public void setData(List<Order> data) {
            this.data = data;
        }

        public int getTotal() {
            return total;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<Order> getData() {
            return data;
        }

        /**
         * writeToParcel and Order(Parcel) must list fields in the same order and with the same
         * types. refund_amount and signup_type are written too, so a copy read back from a parcel
         * keeps them.
         */
        public static class Order implements Parcelable {
            /**
             * Money amounts in this class (refund, total, real, discount, textbook) are kept as
             * strings, and the matching *Value getters parse them.
             */
            private String refund_amount;
            private int is_online;
            private String open_date;
            private String merchant_name;
            private int is_enforce;
            private String order_id;
            private int order_status;
            private String goods_name;
            private String end_date;
            private String merchant_id;
            private String order_created;
            private String total_amount;
            private String trade_no;
            private String is_comment;
            private String real_amount;
            private String is_auth;

            private int retreat_rule;
            private String student_id;
            private int finish_lesson;
            private int lesson_total;
            private String student_name;
            private int comment_num;
            private String order_type;
            private String discount_amount;
            private String textbook_amount;
            /**
             * This is the only public field and it has no getter or setter, so it is read and
             * written directly; it is still parcelled, right after refund_amount.
             */
            public int signup_type;
            /**
             * Unit is seconds: getSystem_time scales it to milliseconds, while setSystem_time and
             * the parcel keep the raw value.
             */
            private long system_time;
            // 地址  photo
            private String address;
            private String photo;
            private String teacher_name;
            private String teacher_id;
            private int time_length;
            private String goods_id;
            private String payment_method;
            // 订单所在列表的position
            private int position;

            public String getPayment_method() {
                return payment_method;
            }

            public void setPayment_method(String payment_method) {
                this.payment_method = payment_method;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public void setRefund_amount(String refund_amount) {
                this.refund_amount = refund_amount;
            }

            /**
             * Declared apart from the other fields but still parcelled as the last int, so its
             * value survives a trip through a parcel.
             */
            private int orderRequestStatus;

            public int getTime_length() {
                return time_length;
            }

            public void setTime_length(int time_length) {
                this.time_length = time_length;
            }

            public int getIs_online() {
                return is_online;
            }

            public void setIs_online(int is_online) {
                this.is_online = is_online;
            }

            public String getOpen_date() {
                return open_date;
            }

            public void setOpen_date(String open_date) {
                this.open_date = open_date;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public void setMerchant_name(String merchant_name) {
                this.merchant_name = merchant_name;
            }

            public int getIs_enforce() {
                return is_enforce;
            }

            public void setIs_enforce(int is_enforce) {
                this.is_enforce = is_enforce;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getOrder_created() {
                return order_created;
            }

            public void setOrder_created(String order_created) {
                this.order_created = order_created;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            /**
             * Float.valueOf throws NullPointerException for null and NumberFormatException for
             * text such as "abc", and either one is caught and turned into 0. So "12.50" gives
             * 12.5, while a missing amount also gives 0. The result is a boxed Float that is never
             * null.
             */
            public Float getTotal_amountValue() {
                try {
                    return Float.valueOf(getTotal_amount());
                } catch (Exception e) {
                    return 0f;
                }
            }


            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public String getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(String is_comment) {
                this.is_comment = is_comment;
            }

            public String getReal_amount() {
                return real_amount;
            }

            /**
             * Same parse-or-zero rule as getTotal_amountValue, applied to real_amount: "8" gives
             * 8.0, and null or "" gives 0.
             */
            public Float getReal_amountValue() {
                try {
                    return Float.valueOf(getReal_amount());
                } catch (Exception e) {
                    return 0f;
                }
            }

            public void setReal_amount(String real_amount) {
                this.real_amount = real_amount;
            }

            public String getIs_auth() {
                return is_auth;
            }

            public void setIs_auth(String is_auth) {
                this.is_auth = is_auth;
            }

            public int getRetreat_rule() {
                return retreat_rule;
            }

            public void setRetreat_rule(int retreat_rule) {
                this.retreat_rule = retreat_rule;
            }

            public String getStudent_id() {
                return student_id;
            }

            public void setStudent_id(String student_id) {
                this.student_id = student_id;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public int getFinish_lesson() {
                return finish_lesson;
            }

            public void setFinish_lesson(int finish_lesson) {
                this.finish_lesson = finish_lesson;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getStudent_name() {
                return student_name;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public int getComment_num() {
                return comment_num;
            }

            public void setComment_num(int comment_num) {
                this.comment_num = comment_num;
            }

            public String getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(String teacher_id) {
                this.teacher_id = teacher_id;
            }

            public int getLesson_total() {
                return lesson_total;
            }

            public void setLesson_total(int lesson_total) {
                this.lesson_total = lesson_total;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getDiscount_amount() {
                return discount_amount;
            }

            /**
             * Returns a primitive float, unlike the total and real getters; the Float from valueOf
             * is unboxed, and a missing or non-numeric discount still yields 0.
             */
            public float getDiscount_amountValue() {
                try {
                    return Float.valueOf(getDiscount_amount());
                } catch (Exception e) {
                    return 0f;
                }
            }

            public void setDiscount_amount(String discount_amount) {
                this.discount_amount = discount_amount;
            }

            public String getTextbook_amount() {
                return textbook_amount;
            }

            /**
             * Same parse-or-zero rule for textbook_amount, also returned as a primitive float.
             */
            public float getTextbook_amountValue() {
                try {
                    return Float.valueOf(getTextbook_amount());
                } catch (Exception e) {
                    return 0f;
                }
            }

            public void setTextbook_amount(String textbook_amount) {
                this.textbook_amount = textbook_amount;
            }

            // system_time is stored in seconds; returned in milliseconds
            public long getSystem_time() {
                // The multiplication is done in long, so a stored 1,500,000,000 becomes
                // 1,500,000,000,000 without int overflow.
                return system_time * 1000;
            }

            /**
             * Takes seconds, the unit the field holds; passing the millisecond value from
             * getSystem_time back in would scale it by 1000 a second time.
             */
            public void setSystem_time(long system_time) {
                this.system_time = system_time;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getOrderRequestStatus() {
                return orderRequestStatus;
            }

            public void setOrderRequestStatus(int orderRequestStatus) {
                this.orderRequestStatus = orderRequestStatus;
            }

            /**
             * Leaves every reference field null and every number 0 until the setters fill them in.
             */
            public Order() {
            }

            /**
             * flags is not consulted. Every field is written in one fixed sequence of writeInt,
             * writeString and writeLong calls, null strings included, and the parcel constructor
             * must read them back in the same sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {

                dest.writeInt(this.is_online);
                dest.writeString(this.open_date);
                dest.writeString(this.merchant_name);
                dest.writeInt(this.is_enforce);
                dest.writeString(this.goods_name);
                dest.writeString(this.order_id);
                dest.writeString(this.end_date);
                dest.writeString(this.teacher_name);
                dest.writeString(this.merchant_id);
                dest.writeString(this.order_created);
                dest.writeString(this.total_amount);
                dest.writeString(this.trade_no);
                dest.writeString(this.is_comment);
                dest.writeString(this.real_amount);
                dest.writeString(this.is_auth);
                dest.writeInt(this.retreat_rule);
                dest.writeString(this.student_id);
                dest.writeString(this.photo);
                dest.writeInt(this.order_status);
                dest.writeInt(this.finish_lesson);
                dest.writeString(this.address);
                dest.writeString(this.student_name);
                dest.writeString(this.goods_id);
                dest.writeInt(this.comment_num);
                dest.writeString(this.teacher_id);
                dest.writeInt(this.lesson_total);
                dest.writeString(this.order_type);
                dest.writeString(this.discount_amount);
                dest.writeString(this.textbook_amount);
                // system_time is the only long; pairing it with anything but readLong would
                // misalign every field after it.
                dest.writeLong(this.system_time);
                dest.writeInt(this.time_length);
                dest.writeString(this.payment_method);
                dest.writeString(this.refund_amount);
                dest.writeInt(this.signup_type);
                // position and orderRequestStatus are written last, so a copy rebuilt from the
                // parcel keeps its list position and request status.
                dest.writeInt(this.position);
                dest.writeInt(this.orderRequestStatus);
            }

            /**
             * Reads the fields in exactly the order writeToParcel wrote them; adding or moving one
             * line here without the matching write shifts every later value into the wrong field.
             */
            protected Order(Parcel in) {
                this.is_online = in.readInt();
                this.open_date = in.readString();
                this.merchant_name = in.readString();
                this.is_enforce = in.readInt();
                this.goods_name = in.readString();
                this.order_id = in.readString();
                this.end_date = in.readString();
                this.teacher_name = in.readString();
                this.merchant_id = in.readString();
                this.order_created = in.readString();
                this.total_amount = in.readString();
                this.trade_no = in.readString();
                this.is_comment = in.readString();
                this.real_amount = in.readString();
                this.is_auth = in.readString();
                this.retreat_rule = in.readInt();
                this.student_id = in.readString();
                this.photo = in.readString();
                this.order_status = in.readInt();
                this.finish_lesson = in.readInt();
                this.address = in.readString();
                this.student_name = in.readString();
                this.goods_id = in.readString();
                this.comment_num = in.readInt();
                this.teacher_id = in.readString();
                this.lesson_total = in.readInt();
                this.order_type = in.readString();
                this.discount_amount = in.readString();
                this.textbook_amount = in.readString();
                // readLong matches the writeLong in writeToParcel, and the raw seconds value comes
                // back unscaled.
                this.system_time = in.readLong();
                this.time_length = in.readInt();
                this.payment_method = in.readString();
                this.refund_amount = in.readString();
                this.signup_type = in.readInt();
                this.position = in.readInt();
                this.orderRequestStatus = in.readInt();
            }

            /**
             * Parcelable needs this public static CREATOR to rebuild orders; createFromParcel
             * hands the parcel to the protected constructor.
             */
            public static final Creator<Order> CREATOR = new Creator<Order>() {
                @Override
                public Order createFromParcel(Parcel source) {
                    return new Order(source);
                }

                @Override
                public Order[] newArray(int size) {
                    // Builds an array of the requested size for typed array reads; its slots start
                    // out null.
                    return new Order[size];
                }
            };

            /**
             * 0 means the parcel holds no file descriptors, which fits because only ints, one long
             * and strings are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
