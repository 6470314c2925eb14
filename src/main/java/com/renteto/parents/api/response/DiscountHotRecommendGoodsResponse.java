package com.renteto.parents.api.response;

public class DiscountHotRecommendGoodsResponse extends BaseResponse {

    public static class ResultBean {

        public static class DiscountGoodsBean {
        }

        public static class HotGoodsBean {
        }
    }
}
