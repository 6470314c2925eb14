/*
 * Single-object response describing one course offering, with teacher, schedule and price fields.
 * course_time is the only list; every other field, including money and original_price, is a string
 * that needs parsing before any arithmetic.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ArtDetailsResponse extends BaseResponse {

    public ArtDetails result;

    public static class ArtDetails {
        public String date_time;
        public String current_time;
        public String teacher_photo;
        public String goods_name;
        public String season_name;
        public String course_intro;
        public String teacher_name;
        public String address;
        public String total_lesson;
        public String week;
        public String money;
        public String original_price;
        public String age_grade;
        public String goods_id;
        public String course_name;
        public List<String> course_time;

    }
}
