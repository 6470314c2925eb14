/*
 * Holds a course-search reply as a list of groups, each a type code with its own class_list of
 * Course rows; every Course field, money and original_amount included, is a string.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class SearchCourseResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<CourseList> data;

        public static class CourseList {
            public List<Course> class_list;
            /**
             * type is an int, 0 when absent, and labels the group's list.
             */
            public int type;

            public static class Course {
                public String goods_id;
                public String date_time;
                public String teacher_name;
                public String goods_type;
                public String teacher_photo;
                public String money;
                public String reportable_number;
                public String total_lesson;
                public String teacher_id;
                public String address;
                public String original_amount;
                public String goods_name;
            }
        }


    }

}
