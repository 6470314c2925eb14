/*
 * Holds finished live lessons with private fields that are read only through getters; result.data
 * lists entries, each with goods, student, teacher, week, time and live status.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class FinishLiveStreamResponse extends BaseResponse {
    private Result result;
    /**
     * Returns null if the reply had no result, so callers must check it before calling getData().
     */
    public Result getResult() { return result; }

    public static class Result {
        private List<Data> data;
        public List<Data> getData() { return data; }

        public static class Data {
            private String goods_id;
            private String student_id;
            private String goods_name;
            private String teacher_name;
            private String teacher_photo;
            private String week;
            private String time;
            private String open_data_section;
            /**
             * live_status and quit_time are strings, kept as sent.
             */
            private String live_status;
            private String quit_time;
            /**
             * Getters keep the field names as written, underscores included, for example
             * getGoods_id().
             */
            public String getGoods_id() { return goods_id; }
            public String getStudent_id() { return student_id; }
            public String getGoods_name() { return goods_name; }
            public String getTeacher_name() { return teacher_name; }
            public String getTeacher_photo() { return teacher_photo; }
            public String getWeek() { return week; }
            public String getTime() { return time; }
            public String getOpen_data_section() { return open_data_section; }
            public String getLive_status() { return live_status; }
            public String getQuit_time() { return quit_time; }
        }
    }
}
