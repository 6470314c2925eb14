/*
 * Builds a request keyed by a sub-order id, through a Builder that fills and returns one shared
 * instance.
 */
package com.renteto.parents.api.params;

public class CommentGoodsDetailParams extends BaseParams {
    private String sub_order_id;

    public static class Builder implements BaseBuilder<CommentGoodsDetailParams> {
        private final CommentGoodsDetailParams params = new CommentGoodsDetailParams();

        /**
         * The value is stored as given, with no check for null or empty.
         */
        public Builder subOrderId(String subOrderId) {
            params.sub_order_id = subOrderId;
            return this;
        }

        public CommentGoodsDetailParams build() {
            return params;
        }

        @Override
        public CommentGoodsDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
