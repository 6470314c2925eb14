package com.renteto.parents.api.response;

public class ShopCarDetailResponse extends BaseResponse {

    public static class Privilege {
    }

    public static class ResultBean {

        public static class SubGoodsMerchantBean {

            public static class SubGoodsBean {
            }
        }
    }
}
