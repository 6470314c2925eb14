package com.renteto.parents.api.response;

public class OtoGoodsDetailsResponse extends BaseResponse {

    public static class Result {

        public static class PriceSystem {

            public static class PriceSystemSub {
            }
        }
    }
}
