/*
 * A list of courses with campus, teacher, prices, dates, seat counts and flags; each course may
 * carry privilege tags and one price tag, which PrivilegePriceTag can test with isUseful() or
 * create with sample().
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GoodsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public int total;
        public List<Goods> data;

        public static class Goods {
            public String goods_id;
            public String name;
            public String campus_id;
            public String campus_name;
            public String teacher_id;
            public String teacher_name;
            public String teacher_photo;
            public String mall_cost;
            public String cost;
            public String open_date;
            public String end_date;
            public String goods_week;
            public String lesson_total;
            public String minutes;
            /**
             * total and saled are ints here, while prices and dates stay strings.
             */
            public int total;
            public int saled;
            public String is_audition;
            public String is_transfer;
            public String retreat_rule;
            public String is_full_class;
            /**
             * Flag fields such as is_audition and is_enforce are strings, not booleans.
             */
            public String is_enforce;
            public String panic_buy_existing;
            public String districtinfo;
            public String nearest;
            public List<Privilege> privileges;
            public PrivilegePriceTag privilege_price_tag;

            public static class Privilege {
                public String name;
                /** May be empty; the view then derives a colour from the name and stores it here. */
                public String bkg_color;
            }

            public static class PrivilegePriceTag {
                public String name;
                public String bkg_color;
                
                /**
                 * A placeholder tag for views that show one before real data arrives.
                 */
                public static PrivilegePriceTag sample() {
                    // Returns a new tag on each call, so callers can change it freely.
                    PrivilegePriceTag tag = new PrivilegePriceTag();
                    // Only name is set; bkg_color stays null.
                    tag.name = "特惠";
                    return tag;
                }
                
                /**
                 * A tag is worth showing only when it has a name.
                 */
                public boolean isUseful() {
                    // A null or empty name gives false; a single space gives true, because only
                    // the length is tested.
                    return name != null && name.length() > 0;
                }
            }
        }
    }
}
