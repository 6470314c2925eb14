package com.renteto.parents.api.response;

public class RollingCourseListResponse extends BaseResponse {

    public static class ResultBean {

        public static class RollingCourse {
        }
    }
}
