/*
 * Holds a reply describing an order's packages and their goods: order-wide totals and limits at
 * the top, two lists of strings (overdue_goods and repeat_course), and a list of DataBean
 * packages, each holding SubGoodsBean rows. Every value is a string except itemType, so prices
 * must be parsed before arithmetic. SubGoodsBean repeats the order-wide price fields and package
 * fields, so a row can carry them itself.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class SubOrderListResponse extends BaseResponse {
    
    public ResultBean result;
    
    public static class ResultBean {

        public String order_actual_price;
        public String order_discount_price;
        /**
         * max_number is a string, so any limit check must parse it; null when absent.
         */
        public String max_number;
        public String order_original_price;
        public String order_books_price;

        /**
         * overdue_goods and repeat_course are plain string lists whose entries are not typed
         * further here; either may be null.
         */
        public List<String> overdue_goods;

        public List<String> repeat_course;

        public List<DataBean> data;

        public static class DataBean {
            public String id;
            public String type;
            public String package_id;
            public String package_name;
            public String discount_plans_id;
            public String discount_plans_name;
            public String discount_money;
            public String books_money_sum;
            public String cost;
            public String mall_cost;
            public String mall_price;
            public String payment_price;
            public String start_date;
            public String end_date;
            public String is_overdue;
            public String modified;
            /**
             * total is a string here and again on each sub_goods row.
             */
            public String total;

            public List<SubGoodsBean> sub_goods;

            public static class SubGoodsBean {


                public String id;
                public String type;
                public String relation;
                public String is_new_old_student;
                public String is_default;
                public String goods_id;
                public String goods_name;
                public String avatar;
                public String sex;
                public String birthday;
                public String teacher_name;
                public String teacher_photo;
                public String max_money;
                public String saled;
                public String campus_name;
                public String nearest;
                public String address;
                public String open_date;
                public String start_date;
                public String end_date;
                public String books_sum;
                public String jiaofeijine;
                public String cost;
                public String payment_price;
                public String discount_money;
                public String is_transfer;
                public String is_enforce;
                public String retreat_rule;
                public String discount_rule_type;
                public String is_shelf;
                public String goods_week;
                public String package_price;
                public String pay_amount;
                public String mall_cost;


                /**
                 * These order_ fields mirror the ones on ResultBean, letting a single row carry
                 * the order totals.
                 */
                public String order_actual_price;
                public String order_original_price;
                public String order_books_price;
                public String order_discount_price;

                public String reduce_money;
                public String campus_id;
                public String is_overdue;//1：过期课程 : 0 :{ 进行中 待开中}
                public String total;
                public String is_status;// 0 待开班 子课程："-2"：请假  "-1"：缺席 "0" : 报班 "1" : 上课中 "2" : 结束（结课）

                public String child_name;
                public String child_id;

                /**
                 * The only int field in the row; it reads 0 until set.
                 */
                public int itemType;

                public String discount_num;

                public String package_id;

                public String package_name;

                public String is_audition;

                public String discount_plans_id;

                public String discount_plans_name;

                public String plan_id;


            }
        }
    }
}
