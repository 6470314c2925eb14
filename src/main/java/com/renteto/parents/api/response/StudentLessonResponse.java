package com.renteto.parents.api.response;

public class StudentLessonResponse extends BaseResponse {

    public static class ResultBean {
    }
}
