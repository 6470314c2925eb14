/*
 * Teacher comments with an int total; each holds teacher, date, evaluation text, a score,
 * strengths and shortcomings, student and course.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class TeacherCommentsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public int total;
        public List<TeacherComment> data;

        public static class TeacherComment {
            public String teacher_photo;
            public String teacher_name;
            public String modified;
            public String class_evaluation;
            /**
             * score is a float, unlike the string scores of parent comments, and is 0 when not
             * set.
             */
            public float score;
            public String score_title;
            public String comment_advantage;
            public String comment_shortcoming;
            public String student_phonto;
            public String student_name;
            public String goods_name;
        }
    }
}
