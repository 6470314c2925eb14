package com.renteto.parents.api.response;

public class ParentCommentsResponse extends BaseResponse {

    public static class Result {

        public static class ParentComment {
        }
    }
}
