/*
 * The course to be commented on: its order, goods, teacher, campus and student ids and names, plus
 * its lessons.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class CommentGoodsDetailResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String order_id;
        public String goods_id;
        public String goods_name;
        public String teacher_id;
        public String teacher_name;
        public String teacher_photo;
        public String campus_id;
        public String campus_name;
        public String student_id;
        /**
         * Each lesson carries only its id.
         */
        public List<LessonsBean> lessons;

        public static class LessonsBean {
            public String lesson_id;
        }
    }
}
