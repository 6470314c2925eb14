package com.renteto.parents.api.response;

public class AttendanceDetailsResponse extends BaseResponse {

    public static class ResultBean {

        public static class DataBean {
        }
    }
}
