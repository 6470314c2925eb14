package com.renteto.parents.api.response;

public class GoodsResponse extends BaseResponse {

    public static class Result {

        public static class Goods {

            public static class Privilege {
            }

            public static class PrivilegePriceTag {
            }
        }
    }
}
