/*
 * Response whose result is a flat list of brands, each holding only a name and an id.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class BrandResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<Brand> data;

        public static class Brand {
            public String brand_name;
            public String brand_id;

        }

    }
}
