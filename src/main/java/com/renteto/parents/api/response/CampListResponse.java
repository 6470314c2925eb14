/*
 * Paged list of activities. total is an int but total_page is a string, so the two must be read
 * differently.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class CampListResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {

        public String total_page;
        public int total;
        public List<DataBean> data;

        public static class DataBean {


            /**
             * All schedule and money fields are strings, so any date comparison or amount sum
             * needs parsing first.
             */
            public String activity_start_time;
            public String activity_end_time;
            public String signup_amount;
            public String signup_total;
            public String adaptive_population;
            public String signup_start_time;
            public String signup_end_time;
            public String theme;
            public String cover_img_url;
            public String goods_id;

        }
    }
}
