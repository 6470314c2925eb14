/*
 * Nested types for a featured section: a name, its goods_otm courses by id and name, and hot
 * categories that reuse the dao Category.
 */
package com.renteto.parents.api.response;

import com.renteto.parents.api.dao.Category;

import java.util.List;

public class FeaturedGoodsResponse extends BaseResponse {

    public static class Result {

        public static class FeaturedGood {
            public static class GoodsOtm {
                public String id;
                public String name;
            }

            public String name;
            public List<GoodsOtm> goods_otm;
            public List<Category> hot;
        }
    }
}
