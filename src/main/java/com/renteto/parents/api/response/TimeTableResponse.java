package com.renteto.parents.api.response;

public class TimeTableResponse extends BaseResponse {

    public static class ResultBean {

        public static class TimeTableCourse {
        }
    }
}
