package com.renteto.parents.api.response;

public class GetUserInfoResponse extends BaseResponse {

    public static class ResultBean {
    }
}
