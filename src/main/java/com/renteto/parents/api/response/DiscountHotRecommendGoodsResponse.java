/*
 * Two course lists in one reply: hot courses with dates, a tag and district info, and discounted
 * courses with a discount text; both carry a teacher and a price.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class DiscountHotRecommendGoodsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<HotGoodsBean> hot_goods;
        public List<DiscountGoodsBean> discount_goods;

        public static class DiscountGoodsBean {
            public String id;
            public String name;
            public String teacher_name;
            public String teacher_photo;
            public String discountinfo;
            /**
             * Prices are strings, so any arithmetic needs parsing first.
             */
            public String mall_cost;
        }

        public static class HotGoodsBean {
            public String id;
            public String name;
            /** "1" to "4" pick the tag shown on the course. */
            public String tag;
            /**
             * districtinfo appears only on hot goods.
             */
            public String districtinfo;
            public String open_date;
            public String end_date;
            public String teacher_name;
            public String teacher_photo;
            public String mall_cost;
        }
    }
}
