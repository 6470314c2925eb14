package com.renteto.parents.api.response;

public class GetOtoGoodsListResponse extends BaseResponse {

    public static class Result {

        public static class GetOtoGoods {
        }
    }
}
