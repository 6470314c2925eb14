package com.renteto.parents.api.response;

public class GroupListResponse extends BaseResponse {

    public static class ResultBean {
    }
}
