package com.renteto.parents.api.response;

public class OrderRefundRecordListResponse extends BaseResponse {

    public static class ResultBean {

        public static class DataBean {

            public static class SubGoodsBean {
            }
        }
    }
}
