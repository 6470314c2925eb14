/*
 * Orders offered for refund, each listing its sub-orders with course dates, student, teacher and
 * amount. total is an int kept apart from the list, so it need not equal data.size().
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OrderRefundListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public int total;
        public List<DataBean> data;

        public static class DataBean {
            public String order_id;
            public String order_type;
            public String order_type_name;
            public String reason;
            /**
             * is_quit_class is an int while most flags in these responses are strings, so compare
             * it as a number.
             */
            public int is_quit_class;
            public List<SubOrderBean> sub_order;

            public static class SubOrderBean {
                public String sub_order_id;
                public String goods_name;
                public String open_date;
                public String end_date;
                public String student_name;
                public String teacher_name;
                public String teacher_photo;
                public String real_amount;
                /**
                 * order_type sits on both the order and each sub-order, so a sub-order can carry
                 * its own value.
                 */
                public String order_type;
            }
        }
    }
}
