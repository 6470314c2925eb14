/*
 * Attendance records under result.data, each with a date, title, time, teacher and classroom.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class AttendanceDetailsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean {
            /**
             * Dates and times arrive as strings and are kept unparsed.
             */
            public String open_date;
            public String title;
            public String class_time;
            public String teacher_name;
            public String classroom_name;
            /** 1 means not yet checked in. */
            public int status;
        }
    }
}
