/*
 * Course comments with their summary: counts of good, middle and bad comments and several scores,
 * all kept as strings, followed by the comments under data.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GoodsCommentsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String good_comment;
        public String middle_comment;
        public String bad;
        public String comment_parent_num;
        public String comment_score_sum;
        public String class_effect_score;
        public String service_attitude_score;
        public String teaching_environment_score;
        /**
         * total is a string here, unlike the int totals in other list replies.
         */
        public String total;
        public List<GoodsComment> data;

        public static class GoodsComment {
            public String avatar;
            public String phone;
            public String employees_name;
            public String modified;
            public String goods_name;
            /**
             * Each comment's score is also a string.
             */
            public String comment_score;
            public String curriculum_evaluation;
        }
    }
}
