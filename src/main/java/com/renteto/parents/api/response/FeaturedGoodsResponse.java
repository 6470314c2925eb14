package com.renteto.parents.api.response;

public class FeaturedGoodsResponse extends BaseResponse {

    public static class Result {

        public static class FeaturedGood {
        }
    }
}
