package com.renteto.parents.api.response;

public class TeacherCommentsResponse extends BaseResponse {

    public static class Result {

        public static class TeacherComment {
        }
    }
}
