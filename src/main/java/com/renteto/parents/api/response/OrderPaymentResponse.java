package com.renteto.parents.api.response;

public class OrderPaymentResponse extends BaseResponse {

    public static class ResultBean {

        public static class DataBean {
        }
    }
}
