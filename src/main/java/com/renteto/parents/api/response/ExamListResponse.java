/*
 * Paged list of exam entries, where total is an int but total_page is a string. Each Exam holds
 * only strings, including the signup and exam start and end times and signup_amount, so comparing
 * dates or amounts needs parsing.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ExamListResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {

        public int total;
        public String total_page;
        public List<Exam> data;

        public static class Exam {

            public String exam_level_name;
            public String exam_end_time;
            public String signup_start_time;
            public String signup_end_time;
            public String organizers;
            public String exam_speciality_name;
            public String exam_start_time;
            public String exam_name;
            public String goods_id;
            public String signup_amount;
            public String exam_institution;
            public String demand_exam_level_name;
        }
    }
}
