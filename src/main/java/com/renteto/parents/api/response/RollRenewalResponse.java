/*
 * Holds a paged reply of renewal entries: int total and total_page, then a list of Renewal rows
 * whose thirteen fields are all strings, with no logic.
 */
package com.renteto.parents.api.response;

import java.util.List;

/**
 * description:报班流程
 */
public class RollRenewalResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {

        /**
         * total : 1
         * total_page : 1
         * data : [{"campus_id":"53","goods_name":"魔幻那个大神的萨斯科技4節1對12～升級VIP+私教一對一體驗版","goods_id":"450","course_name":"","campus_address":"","class_time":"","week":"","current_time":"","start_end_time":"","total_amount":"0.00","course_order_id":"","start_class_time":"","end_class_time":""}]
         */
        public int total;
        /**
         * total and total_page read 0 when unset, so an empty reply shows zero pages.
         */
        public int total_page;
        public List<Renewal> data;

        public static class Renewal {
            public String campus_id;
            public String goods_name;
            public String goods_id;
            public String course_name;
            public String campus_address;
            public String class_time;
            public String week;
            public String current_time;
            public String start_end_time;
            /**
             * total_amount is text, as the sample's "0.00" shows, so it must be parsed before
             * arithmetic.
             */
            public String total_amount;
            public String course_order_id;
            /**
             * These two sit beside the combined start_end_time string; any of them may be an empty
             * string, as in the sample.
             */
            public String start_class_time;
            public String end_class_time;
        }
    }
}
