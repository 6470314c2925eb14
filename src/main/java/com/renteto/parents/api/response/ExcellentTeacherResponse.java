package com.renteto.parents.api.response;

public class ExcellentTeacherResponse extends BaseResponse {

    public static class ResultBean {

        public static class ExcellentTeacher {
        }
    }
}
