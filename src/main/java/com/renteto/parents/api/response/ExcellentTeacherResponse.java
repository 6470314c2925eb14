/*
 * Featured teachers under result.data, each with a photo, name, seniority, sex, labels, campus and
 * subject.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ExcellentTeacherResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<ExcellentTeacher> data;

        public static class ExcellentTeacher {
            public String id;
            public String photo;
            public String realname;
            public String seniority;
            /** "1" male, "2" female. */
            public String sex;
            /**
             * Labels come as a list of strings, which may be empty or null.
             */
            public List<String> label;
            public String campus_name;
            public String subject_name;
        }
    }
}
