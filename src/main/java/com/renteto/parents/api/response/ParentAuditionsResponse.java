/*
 * Audition list; each audition has goods, campus name and address, date, time range and status.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ParentAuditionsResponse extends BaseResponse {
    public Result result;

    public static class Result {
        /**
         * total is a String here, unlike the int totals of similar lists, so parse it before
         * comparing.
         */
        public String total;
        public List<Audition> data;

        public static class Audition {
            public String id;
            public String goods_id;
            public String goods_name;
            public String campus_name;
            public String campus_address;
            public String audition_date;
            /** A time range such as "09:00-10:00". */
            public String audition_time;
            public String status;
        }
    }
}
