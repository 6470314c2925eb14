/*
 * Holds a list of banner entries, each with an img string and a link string.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class ListBannerResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean {

            public String img;
            public String link;
        }
    }
}
