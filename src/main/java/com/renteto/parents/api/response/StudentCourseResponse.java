/*
 * A student's courses with a string total. Each CourseDetail holds ids, student and course names,
 * lesson counts, end time, place, two flags and the next lesson's date, weekday and time.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class StudentCourseResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String total;
        public List<CourseDetail> data;

        public static class CourseDetail {
            public static class NextLesson {
                public String open_date;
                public String week;
                public String class_time;
            }

            public String order_id;
            public String sub_order_id;
            public String goods_id;
            public String student_id;
            public String merchant_id;
            public String student_name;
            public String avatar;
            public String course_name;
            /**
             * order_type is an int, but the lesson counts below are strings; parse them before
             * doing arithmetic.
             */
            public int order_type;
            public String buy_lesson;
            public String finish_lesson;
            public String surplus_lesson;
            public String turn_out_lesson;
            public String end_class_time;
            public String address;
            public String classroom_name;
            public String is_allow_comment;
            public String is_enforce;
            /**
             * next_lesson is a nested object that stays null when not set, so check it before
             * reading its fields.
             */
            public NextLesson next_lesson;
        }
    }
}
