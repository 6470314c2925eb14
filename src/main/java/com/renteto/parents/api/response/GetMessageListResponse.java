package com.renteto.parents.api.response;

public class GetMessageListResponse extends BaseResponse {

    public static class Result {

        public static class PushCourse {
        }
    }
}
