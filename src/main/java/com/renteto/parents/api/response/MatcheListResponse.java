/*
 * Public-field data holder in which result wraps a page of DataBean entries, each a match listing
 * whose dates and sign-up amount are kept as Strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class MatcheListResponse extends BaseResponse{

    public ResultBean result;

    public static class ResultBean {
        /**
         * total is an int that defaults to 0, while total_page is a String, so callers must handle
         * the two differently.
         */
        public int total;
        public String total_page;

        public List<DataBean> data;

        public static class DataBean {
            public String match_name;
            public String organizers;
            public String activity_start_time;
            public String activity_end_time;
            public String signup_start_time;
            public String signup_end_time;
            public String signup_amount;
            public String goods_id;
        }
    }
}
