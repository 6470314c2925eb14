/*
 * Paged list of entries, each carrying a title, content, an image URL and type fields. total and
 * total_page are ints, every entry field is a string, and no class here has any logic.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class BenedictionListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public int total;
        public int total_page;
        public List<DataBean> data;

        public static class DataBean {

            public String is_delete;
            public String modified;
            public String type;
            public String content;
            public String type_name;
            public String modifier_id;
            public String is_usable;
            public String img_url;
            public String id;
            public String festival_type_id;
            public String title;
        }
    }
}
