/*
 * Comments written by the parent, with an int total; each gives course, teacher, campus, student,
 * comment text and scores.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ParentCommentsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public int total;
        public List<ParentComment> data;

        public static class ParentComment {
            public String id;
            public String goods_name;
            public String teacher_name;
            public String teacher_photo;
            public String campus_name;
            public String student_name;
            public String parent_photo;
            public String modified;
            public String lesson_info;
            public String curriculum_evaluation;
            /**
             * All scores, including mean_score, arrive as strings; parse them before averaging or
             * comparing.
             */
            public String class_effect_score;
            public String service_attitude_score;
            public String teaching_environment_score;
            public String mean_score;
            /**
             * is_anonymous and is_edit are string flags, not booleans, so test them by string
             * comparison.
             */
            public String is_anonymous;
            public String is_edit;
        }
    }
}
