/*
 * Order detail data sits in one ResultBean. It has totals and status at the top, an order record
 * in DataBean, instalment rows in payment_plans, purchased goods in commodity, and per-campus
 * groups in campus_order, where each group lists its sub-orders. Nothing here computes or checks
 * amounts: money values are Strings, so summing or comparing them needs parsing by the caller.
 * Status-like fields mix types, with status and time_length as ints while is_online, signup_type
 * and others are Strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class MyOrderDetailsResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public String trade_no;
        public String created;
        public String modified;
        public String total_amount;
        public String real_amount;
        public String discount_amount;
        public String payment_method;
        public String installment_order;
        /**
         * As an int, status defaults to 0 when never set, where the Strings around it would be
         * null.
         */
        public int status;
        /**
         * The order record repeats several top-level values, such as trade_no, created,
         * total_amount and status, as separate fields, so both copies exist side by side.
         */
        public DataBean order;

        public String sub_system_time;
        public List<PayamentPlansBean> payment_plans;

        public List<SubGoodsBean> commodity;

        /**
         * Each CampusOrderBean groups sub-orders under one campus, and each sub-order also carries
         * its own campus_id and campus_name.
         */
        public List<CampusOrderBean> campus_order;
        public int time_length;
        public String all_total_amount;
        public String books_amount;
        // 是否就读网校0:否 1:是
        public String is_online;
        // 1:报名 2:转单
        public String signup_type;

        /**
         * Every field is a String, including status and is_need_payment, so checks must compare
         * text.
         */
        public static class PayamentPlansBean {
            public String status_name;
            public String pay_time;
            public String plans_id;
            public String total_amount;
            public String status;
            public String num_name;
            public String is_need_payment;
        }

        /**
         * Every field is a String, and course_id and courses_id are distinct fields rather than
         * aliases of each other.
         */
        public static class SubGoodsBean {
            public String goods_name;
            public String campus_name;
            public String address;
            public String student_num;
            public String name;
            public String buy_class_hour;
            public String discount_amount;
            public String total_amount;
            public String real_amount;
            public String student_name;
            public String goods_type;
            public String cancel_type;

            public String type;
            public String course_id;
            public String courses_id;
            public String course_name;
            public String date;
            public String date_time;
            public String floor_price;
            public String goods_id;
            public String match_name;
            public String photo;
            public String teacher_id;
            public String teacher_name;
            public String teacher_photo;
            public String total_lesson;
            public String unit_price;
            public String week;
        }

        public static class CampusOrderBean {
            public String campus_id;
            public String campus_name;
            public String transfer_order_id;
            public List<SubOrderBean> sub_order;

            public static class SubOrderBean {
                public String sub_order_id;
                public String all_total_amount;
                public String amount_info;
                public String student_name;
                public String refund_time;
                /**
                 * status and item_type are ints that default to 0, while the amounts and flags
                 * such as is_click, is_finished and drawal are Strings.
                 */
                public int status;
                public String service_number;
                public int item_type;
                public String books_price;
                public String campus_id;
                public String campus_name;
                public String refund_amount;
                /**老师名字*/
                public String teacher_name;
                public String is_click;//点赞状态
                /**老师照片*/
                public String teacher_photo;
                public String lession_time;
                public String is_finished;
                /**图书单中用来显示商品名称*/
                public String goods_name;
                public String goods_id;
                //实际支付金额
                public String real_amount;
                public String discount_amount;
                public String total_amount;
                public String is_click_msg;//点赞信息

                public String drawal;// 取货状态
            }
        }

        public static class DataBean {
            public String cancel_type;
            public String consume_principal_amount;
            public String created;
            public String discount_amount_sum;
            public String modified;
            public String order_id;
            public String pay_type;
            public String pay_way;
            public String real_amount;
            public String residual_amount;
            public int status;
            public String system_time;
            public int time_length;
            public String total_amount;
            public String trade_no;
        }
    }
}
