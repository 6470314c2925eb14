/*
 * Holds a goods id and a parent id for a goods detail request, both set through a Builder that
 * hands back one shared instance.
 */
package com.renteto.parents.api.params;

public class GoodsDetailParams extends BaseParams {
    private String goods_id, parent_id;

    public static class Builder implements BaseBuilder<GoodsDetailParams> {
        private final GoodsDetailParams params = new GoodsDetailParams();

        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public GoodsDetailParams build() {
            return params;
        }

        @Override
        public GoodsDetailParams buildWithMerchantId(String merchantId) {
            // Call this or build once per request; both return the same object.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
