package com.renteto.parents.api.response;

public class TeachersResponse extends BaseResponse {

    public static class Result {

        public static class Teacher {
        }
    }
}
