/*
 * Profile of one teacher: photo, name, seniority, goods and student counts, good-comment rate and
 * sex, all as strings.
 */
package com.renteto.parents.api.response;

public class TeacherDetailResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String photo;
        public String realname;
        public String seniority;
        public String goods_total;
        public String student_total;
        public String good_comment_rate;
        /** "1" male, "2" female. */
        public String sex;
    }
}
