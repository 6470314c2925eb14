package com.renteto.parents.api.response;

public class QueryRetractCourseDetailResponse extends BaseResponse {

    public static class Result {

        public static class RetractDetail {
        }
    }
}
