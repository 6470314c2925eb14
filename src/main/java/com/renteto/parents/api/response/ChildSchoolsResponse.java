package com.renteto.parents.api.response;

public class ChildSchoolsResponse extends BaseResponse {

    public static class Result {

        public static class School {
        }
    }
}
