package com.renteto.parents.api.response;

public class RefundDetailsResponse extends BaseResponse {

    public static class ResultBean {

        public static class RefundProcessBean {
        }
    }
}
