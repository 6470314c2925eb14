package com.renteto.parents.api.response;

public class StudentCourseResponse extends BaseResponse {

    public static class Result {

        public static class CourseDetail {
        }
    }
}
