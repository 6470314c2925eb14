/*
 * Refund details for an order: a total refund amount plus one entry per sub-order with course,
 * date, student, teacher and paid amount.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OrderRefundDetailsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public DataBean data;

        public static class DataBean {
            /**
             * quit_amount and real_amount are strings, so parse them before doing any arithmetic.
             */
            public String quit_amount;
            public List<SubOrderBean> sub_order;

            public static class SubOrderBean {
                public String goods_name;
                public String date;
                public String student_name;
                public String teacher_name;
                public String teacher_photo;
                public String real_amount;
            }
        }
    }
}
