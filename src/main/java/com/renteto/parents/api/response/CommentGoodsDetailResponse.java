package com.renteto.parents.api.response;

public class CommentGoodsDetailResponse extends BaseResponse {

    public static class Result {

        public static class LessonsBean {
        }
    }
}
