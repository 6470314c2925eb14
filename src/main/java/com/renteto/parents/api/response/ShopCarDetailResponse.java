/*
 * Cart contents grouped by campus. Each ResultBean is one campus holding groups of goods, and each
 * group holds its goods with prices, schedule and flags. Prices come as strings at both group and
 * item level. Privilege is a name and background colour used in each item's privilege list, beside
 * a price tag type taken from GoodsResponse.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ShopCarDetailResponse extends BaseResponse {
    public List<ResultBean> result;

    public static class Privilege {
        public String name;
        public String bkg_color;
    }

    public static class ResultBean {
        public String campus_id;
        public String campus_name;
        public List<SubGoodsMerchantBean> campus_sub_goods;

        public static class SubGoodsMerchantBean {
            public String id;
            /** "1" a course bundle, "2" a package with a discount plan. */
            public String type;
            public String discount_plans_id;
            public String discount_plans_name;
            public String original_price;
            public String package_id;
            public String package_name;
            public String package_price;
            /**
             * The group-level price and plan fields repeat on each SubGoodsBean under the same
             * names, so an item can carry its own discount plan and package values.
             */
            public String payment_price;
            public String books_money_sum;
            public String discount_money;
            /**
             * is_overdue appears on the group and again on each item as a separate string.
             */
            public String is_overdue;
            public List<SubGoodsBean> sub_goods;

            public static class SubGoodsBean {
                public String id;
                public String goods_id;
                public String goods_name;
                public String name;
                public String type;
                public String teacher_name;
                public String teacher_photo;
                public String start_date;
                public String end_date;
                public String goods_week;
                public String address;
                public String districtinfo;
                public String cost;
                public String mall_cost;
                public String mall_price;
                public String books_sum;
                public String saled;
                public String total;
                public String is_audition;
                public String is_transfer;
                public String retreat_rule;
                public String is_full_class;
                public String is_overdue;
                public String is_status;
                public List<Privilege> privileges;
                /**
                 * This type belongs to GoodsResponse, so any change to that class changes the
                 * shape of this item too.
                 */
                public GoodsResponse.Result.Goods.PrivilegePriceTag privilege_price_tag;
                public String discount_plans_id;
                public String discount_plans_name;
                public String original_price;
                public String package_id;
                public String package_name;
                public String package_price;
                public String payment_price;
                public String books_money_sum;
                public String discount_money;
                
                // Kept on the client only: list state of the cart screen.
                public boolean isHead;
                /**
                 * Primitive booleans default to false, so a new item starts unchecked and not in
                 * edit mode until the screen sets these fields.
                 */
                public boolean isChecked;
                public boolean isEditing;
            }
        }
    }
}
