/*
 * Holds the decoded reply for a parent's order list: a page header (total, total_page,
 * time_length) around a list of orders, each with flags, amounts and several lists of line items.
 * Every nested class is a plain holder with public fields and no logic, so values stay as the
 * reply carried them, mostly as strings, including amounts and yes/no flags. Five different lists
 * in an order reuse the one ParentSubOrder type, so that type carries the union of fields for
 * course, class, goods and sub-order rows.
 */
package com.renteto.parents.api.response;

import java.io.Serializable;
import java.util.List;

/**
 * description:已购订单
 */
public class ParentOrdersResponse extends BaseResponse {
    public Result result;

    public static class Result {
        /**
         * Unlike most fields here these counts are ints, so an absent value reads as 0 rather than
         * null.
         */
        public int total;
        public int total_page;
        /**
         * Kept apart from the per-order time_length below; both are raw strings.
         */
        public String time_length;
        public List<ParentOrder> data;

        /**
         * Amounts such as plan_total_amount, pay_back_amount and real_amount are strings, so any
         * sum or comparison must parse them first and handle null or empty text.
         */
        public static class ParentOrder {
                public String order_id;
                public String parent_id;
                public String student_id;
                public String trade_no;
                public String campus_id;
                public String campus_name;
                public String status;
                /**
                 * is_signed, is_online, is_class_otos and is_plan are flag values held as strings,
                 * so tests compare text rather than booleans.
                 */
                public String is_signed;
                public String sub_status;
                /**
                 * order_type and is_pay_back are the only int fields of an order and read 0 when
                 * not set.
                 */
                public int order_type;
                public int is_pay_back;
                public String is_online;
                public String is_class_otos;
                public String is_plan;
                public String signup_type;
                public String time_length;
                public String created;
                public String modified;
                public String plan_total_amount;

                // 退款金额
                public String pay_back_amount;
                // 签单金额
                public String real_amount;
                /**
                 * sub, full_roll, course_roll, oto_courses and sub_goods all hold ParentSubOrder
                 * rows; any of these lists can be null when not set, so callers check before
                 * iterating.
                 */
                public List<ParentSubOrder> sub;
                // 全日制报班列表
                public List<ParentSubOrder> full_roll;
                //课程订单列表
                public List<ParentSubOrder> course_roll;

                /**
                 * system_time is a raw string like created and modified; any time comparison must
                 * parse each of them.
                 */
                public String system_time;

                public List<ParentSubOrder> oto_courses;

                public List<ParentSubOrder> sub_goods;

                public MerchantPayTypeBean merchant_pay_type;

                /**
                 * MerchantPayTypeBean and its nested AccountPayBean both implement Serializable so
                 * the pair can go through standard Java serialization; account_pay's type must
                 * stay Serializable or writing a non-null value fails.
                 */
                public static class MerchantPayTypeBean implements Serializable {
                    public boolean wechat_pay;
                    public boolean ccb;
                    public boolean ali_pay;
                    public AccountPayBean account_pay;

                    public static class AccountPayBean implements Serializable {
                        public String account_brans_id;
                        /**
                         * balances is text, so it must be parsed before use as a number.
                         */
                        public String balances;
                        public boolean status;

                    }
                }

                /**
                 * Shared by five order lists, so it carries fields for each of them; unset fields
                 * keep Java defaults, null for strings and 0 for the two ints. The sub_ prefixed
                 * group parallels unprefixed fields such as campus_name and real_amount.
                 */
                public static class ParentSubOrder {
                    public int order_type;
                    public String campus_id;
                    public String campus_name;
                    public String date_time;
                    public String total_lesson;
                    public String unit_price;
                    public String teacher_id;
                    public String teacher_name;
                    public String teacher_photo;
                    public String retreat_rule;
                    public String course_id;
                    public String course_name;
                    public String sale_intro;
                    public String floor_price;
                    public String signup_amount;
                    public String address;
                    public String small_photo;
                    public String student_num;
                    public String goods_id;
                    public String name;
                    //渠道培训
                    public String goods_name;
                    /*
                     * 大级别门类名称
                     */
                    public String match_name;
                    public String date;
                    public String week;
                    public String buy_class_hour;
                    public String is_finished;
                    /**
                     * type and order_type are the only ints in a row; every other field is a
                     * string.
                     */
                    public int type;
                    public String photo;
                    public String is_signed;
                    public String real_amount;
                    public String activity_start_time;
                    public String exam_level_name;
                    public String exam_speciality_name;

                    //局部课堂子订单信息
                    public String sub_order_id;
                    public String sub_goods_id;
                    public String sub_goods_name;
                    public String sub_status;
                    public String sub_campus_name;
                    public String sub_address;
                    public String sub_teacher_name;
                    public String sub_teacher_photo;
                    public String sub_start_date;
                    public String sub_end_date;
                    public String sub_is_online;
                    public String sub_system_time;
                    public String sub_comment_num;
                    public String sub_real_amount;
                    public String student_name;
                    public String goods_type;
                    public String is_class_otos;
                    public String total_amount;
                    public String discount_amount;
                }

            }
    }
}
