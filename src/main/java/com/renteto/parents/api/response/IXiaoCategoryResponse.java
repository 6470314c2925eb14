/*
 * Holds a merchant name with its list of category menu entries. Each entry keeps its ids and names
 * as strings and a numeric type as an int, which stays 0 until set.
 */
package com.renteto.parents.api.response;

import java.util.List;

/**
 * 分类
 */

public class IXiaoCategoryResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String merchant_name;
        public List<Category> menu;

        public static class Category {
            public String id;
            public String menu_name;
            public String category_level;
            public String category_name;
            public String img_path;
            public int type;
        }
    }
}
