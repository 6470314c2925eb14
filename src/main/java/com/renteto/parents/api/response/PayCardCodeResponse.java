package com.renteto.parents.api.response;

public class PayCardCodeResponse extends BaseResponse {

    public static class ResultBean {
    }
}
