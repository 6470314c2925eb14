package com.renteto.parents.api.response;

public class QueryGroupUserResponse extends BaseResponse {

    public static class ResultBean {
    }
}
