/*
 * Details of one goods item: id, name, photo, labels and price systems. Each price system holds a
 * teaching mode and price tiers with student count, unit price and a class-hour range from start
 * to end.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class OtoGoodsDetailsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public String oto_id;
        public String oto_name;
        public String oto_photo;
        public List<String> lable;
        public List<PriceSystem> price_system;

        public static class PriceSystem {
            public String oto_teaching_mode;
            /** "1" marks the smallest option. */
            public String is_minimum;
            public List<PriceSystemSub> price_system_sub;

            public static class PriceSystemSub {
                public String id;
                public String student_num;
                public String unit_price;
                public String start_class_hour;
                public String end_class_hour;
                /**
                 * Each tier has its own is_minimum flag, separate from the one on its price
                 * system.
                 */
                public String is_minimum;
            }
        }
    }
}
