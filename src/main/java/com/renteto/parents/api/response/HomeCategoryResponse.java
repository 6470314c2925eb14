/*
 * Nested type for home categories, each with a name, level and small icon.
 */
package com.renteto.parents.api.response;

public class HomeCategoryResponse extends BaseResponse {

    public static class ResultBean {

        public static class Category {
            public String name;
            public String level;
            public String icon_small;
        }
    }
}
