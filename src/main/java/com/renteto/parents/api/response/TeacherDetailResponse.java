package com.renteto.parents.api.response;

public class TeacherDetailResponse extends BaseResponse {

    public static class Result {
    }
}
