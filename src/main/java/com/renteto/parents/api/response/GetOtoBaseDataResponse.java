/*
 * Base data for oto goods: teaching modes as strings and grades as a tree.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GetOtoBaseDataResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<String> oto_teaching_mode;
        public List<Grade> grade;

        public static class Grade {
            public String id;
            public String pid;
            public String grade_name;
            /**
             * sub holds grades of the same type, so the tree can go to any depth.
             */
            public List<Grade> sub;
        }
    }
}
