/*
 * Teacher list with an int total; each Teacher has id, photo, name, an excellence flag, seniority,
 * intro, two label lists, sex, campus, and comment score and count.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class TeachersResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public int total;
        public List<Teacher> data;

        public static class Teacher {
            public String id;
            public String photo;
            public String realname;
            public String is_excellent;
            public String seniority;
            public String intro;
            /**
             * goods_label and label are separate string lists.
             */
            public List<String> goods_label;
            public List<String> label;
            public String sex;
            public String campus_name;
            public String comment_score;
            public String comment_sum;
        }
    }
}
