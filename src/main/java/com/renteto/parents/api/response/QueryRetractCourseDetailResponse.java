/*
 * Nested types for a course detail: course name, finished lesson count and total amount, all as
 * strings.
 */
package com.renteto.parents.api.response;

public class QueryRetractCourseDetailResponse extends BaseResponse {

    public static class Result {

        public static class RetractDetail {
            public String goods_name;
            public String finish_lesson;
            public String goods_total_amount;
        }
    }
}
