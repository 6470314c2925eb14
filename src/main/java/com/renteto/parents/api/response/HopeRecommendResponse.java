package com.renteto.parents.api.response;

import java.util.List;

/**
 * 描述:意向提交 推荐
 */
public class HopeRecommendResponse extends BaseResponse{

    /**
     * result is the bare array of recommendations, not wrapped in a data object.
     */
    public List<Recommend> result;

    /**
     * One recommended class. Counts such as total_lesson and the price money ("12.00") are kept as
     * strings.
     */
    public static class Recommend {
        /**
         * goods_id : 16
         * goods_name : 幼4月阅读班2班
         * goods_image : null
         * date_time : 04月01日 15:00~16:00
         * week : 周三
         * total_lesson : 60
         * reportable_number : 28
         * goods_type : 14
         * lessen : null
         * money : 12.00
         * cheap : null
         * is_cheap : null
         */

        public String goods_id;
        public String goods_name;
        public String date_time;
        public String teacher_name;
        public String teacher_photo;
        public String address;
        public String total_lesson;
        public String reportable_number;
        public String goods_type;
        public String money;
    }
}
