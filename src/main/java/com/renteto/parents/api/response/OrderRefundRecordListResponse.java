/*
 * Refund records with a total count; each record has a service number, type and status strings, an
 * explanation, and the goods it covers with dates, student, teacher and amount.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OrderRefundRecordListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public int total;
        public List<DataBean> data;

        public static class DataBean {
            public String service_number;
            public String type;
            public String quit_class_type;
            public String quit_status;
            public String result_explain;
            public List<SubGoodsBean> sub_goods;

            /**
             * The shape is close to the refund list's sub-order but has amount instead of
             * real_amount and no sub-order id, so the two classes are not interchangeable.
             */
            public static class SubGoodsBean {
                public String goods_name;
                public String open_date;
                public String end_date;
                public String student_name;
                public String teacher_name;
                public String teacher_photo;
                public String amount;
                public String order_type;
            }
        }
    }
}
