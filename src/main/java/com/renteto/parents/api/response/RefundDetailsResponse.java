/*
 * Details of one refund: ids, service number, amount, method and reasons, plus the process steps
 * it went through.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class RefundDetailsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        /**
         * sub_order_id, goods_name and quit_reason are lists, so one refund can hold several
         * entries of each.
         */
        public List<String> sub_order_id;
        public String service_number;
        public String real_amount;
        public String refund_method;
        public String specify;
        public List<String> goods_name;
        public List<String> quit_reason;
        public String type;
        public String order_id;
        public List<RefundProcessBean> refund_process;

        /**
         * Each step is a type code, its name and a created string.
         */
        public static class RefundProcessBean {
            public String type;
            public String type_name;
            public String created;
        }
    }
}
