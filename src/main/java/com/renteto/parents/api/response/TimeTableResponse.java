/*
 * Timetable entries with course id and name, student name and avatar, start and end times,
 * teacher, classroom, campus and address.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class TimeTableResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<TimeTableCourse> data;

        public static class TimeTableCourse {
            public String goods_id;
            public String goods_name;
            public String name;
            public String avatar;
            /**
             * start_time and end_time are text; parse both before ordering or comparing entries.
             */
            public String start_time;
            public String end_time;
            public String teacher_name;
            public String classroom_name;
            public String campus_name;
            public String address;
        }
    }
}
