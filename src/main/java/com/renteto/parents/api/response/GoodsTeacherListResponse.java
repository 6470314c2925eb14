package com.renteto.parents.api.response;

public class GoodsTeacherListResponse extends BaseResponse {

    public static class ResultBean {

        public static class DataBean {
        }
    }
}
