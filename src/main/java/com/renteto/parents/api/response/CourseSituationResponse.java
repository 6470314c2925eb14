/*
 * List of per-lesson records. status, is_make and is_invalid are ints and read 0 until set, while
 * the dates, names and lesson_num stay strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class CourseSituationResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {

        public List<CourseSituation> data;

        public static class CourseSituation {
            public int status;
            public String date_time;
            public String teacher_name;
            public String classroom_name;
            public String attendance_id;
            public int is_make;
            public String open_date;
            public String lesson_num;
            public int is_invalid;
        }
    }
}
