/*
 * Response wrapper for a list of grades, each an id and a name, with text as a separate display
 * string.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GradeListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<Grade> data;

        public static class Grade {
            /**
             * text is not set here and stays null until it is assigned.
             */
            public Grade(String id, String name) {
                this.id = id;
                this.name = name;
            }

            public String id;
            public String name;
            public String text;//用于显示
        }
    }
}
