/*
 * Response wrapper for one page of home advertisement entries. total and total_page arrive as
 * strings. Each entry holds ids, a name, a type, a target URL and link fields, a resource path,
 * shelf dates and a shelf flag, all as strings.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class HomeAdResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String total;
        public String total_page;
        public List<DataBean> data;

        public static class DataBean {

            public String id;
            public String data_id;
            public String name;
            public String type;
            public String url;
            public String line_url;
            public String line_name;
            public String line_type;
            public String data_type;
            public String resource_path;
            public String on_shelf_date;
            public String off_shelf_date;
            public String modified;
            public String modifier_id;
            public String is_shelf;
        }
    }
}
