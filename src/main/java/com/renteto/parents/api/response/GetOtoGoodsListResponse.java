/*
 * oto goods under result.data, each with an id, name, floor price and labels, plus an int total.
 */
package com.renteto.parents.api.response;

import java.util.List;

public class GetOtoGoodsListResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public int total;
        public List<GetOtoGoods> data;

        public static class GetOtoGoods {
            public String oto_id;
            public String oto_name;
            /**
             * The price is kept as a string.
             */
            public String floor_price;
            public List<String> lable;
        }
    }
}
