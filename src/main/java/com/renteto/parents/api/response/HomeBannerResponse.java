/*
 * Response wrapper for one page of home banners, shaped like the advertisement response except
 * that data_type is an int rather than a string. Every other banner field, including the dates and
 * the shelf flag, is a string.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class HomeBannerResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String total;
        public String total_page;
        public List<Banner> data;

        public static class Banner {

            public String id;
            public  int data_type;
            public String data_id;
            public String name;
            public String type;
            public String url;
            public String line_url;
            public String line_name;
            public String line_type;
            public String resource_path;
            public String on_shelf_date;
            public String off_shelf_date;
            public String modified;
            public String modifier_id;
            public String is_shelf;
        }
    }
}
