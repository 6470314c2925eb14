package com.renteto.parents.api.response;

public class AddOrderRefundResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        /**
         * "1" when the refund application was accepted.
         */
        public String status;
        public String service_number;
    }
}
