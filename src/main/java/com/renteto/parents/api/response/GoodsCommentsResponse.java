package com.renteto.parents.api.response;

public class GoodsCommentsResponse extends BaseResponse {

    public static class Result {

        public static class GoodsComment {
        }
    }
}
