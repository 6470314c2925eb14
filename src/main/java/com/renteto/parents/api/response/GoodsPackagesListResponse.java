/*
 * Course packages: each package has its price, dates, cart and purchase flags, and its sub_goods
 * courses. SubGoodsBean also carries the package's own fields, so a header or footer row built
 * from it has them at hand.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GoodsPackagesListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        /**
         * total and total_page are strings, while shiopping_cart_num is an int.
         */
        public String total;
        public String total_page;
        public int shiopping_cart_num;
        public List<DataBean> data;

        public static class DataBean {
            public String package_id;
            public String package_name;
            public String start_date;
            public String end_date;
            /**
             * Cart and purchase flags are strings, not booleans.
             */
            public String is_shiopping_cart;
            public String payment_price;
            public String discount_money;
            public String is_buy;
            public List<SubGoodsBean> sub_goods;

            public static class SubGoodsBean {
                /** Client-side row kind: 1 package header, 2 course, 3 package footer. */
                public int itemType;
                public String goods_id;
                public String goods_name;
                public String goods_week;
                public String teacher_name;
                public String teacher_photo;
                public String campus_name;
                public String districtinfo;
                public String start_date;
                public String end_date;
                public String mall_price;
                /**
                 * Each course has both a mall_price and a package_price, as strings.
                 */
                public String package_price;
                public String saled;
                public String total;
                public String is_audition;
                public String is_transfer;
                public String retreat_rule;
                public String is_full_class;
                public String package_id;
                public String package_name;
                public String is_shiopping_cart;
                public String payment_price;
                public String discount_money;
                public String is_buy;
            }
        }
    }
}
