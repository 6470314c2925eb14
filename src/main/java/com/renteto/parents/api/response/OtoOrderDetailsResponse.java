/*
 * Order details for one-to-one items: ResultBean holds a status code and a DataBean order with
 * amounts, payment info and a commodity list of SubGoodsBean items.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OtoOrderDetailsResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public DataBean order;
        /**
         * DataBean has its own int status, so the top-level and order-level statuses are separate
         * values; both default to 0 when not set.
         */
        public int status;//1=待付款、2=已付款、=3=申请退、4=退款中、5=申请换、6=换货中、7=已链接、8=作废

        public static class DataBean {
            public String trade_no;
            public String created;
            public String total_amount;
            public String real_amount;
            public String discount_amount_sum;
            public String pay_way;
            public int status;
            public String consume_principal_amount;
            public String cancel_type;
            public List<SubGoodsBean> commodity;
            public String pay_type;
            public String modified;
            public String order_id;
            public String residual_amount;

            /**
             * Item fields are all Strings, including amounts and counts such as buy_class_hour and
             * unit_price.
             */
            public static class SubGoodsBean {
                public String course_name;
                public String goods_id;
                public String campus_name;
                public String student_num;
                public String name;
                public String buy_class_hour;
                public String discount_amount;
                public String total_amount;
                public String real_amount;

                public String goods_type;
                public String type;
                public String course_id;

                public String student_name;
                public String unit_price;
                public String cancel_type;

                public String photo;
                public String courses_id;
                public String floor_price;
            }
        }
    }
}
