/*
 * Builds the parameters for adding goods to the shopping cart; chained setters fill one shared
 * instance that build returns.
 */
package com.renteto.parents.api.params;

public class AddShopCarParams extends BaseParams {
    /**
     * number is kept as text and is not checked to be a positive count.
     */
    private String number, parent_id, goods_id;

    public static class Builder implements BaseBuilder<AddShopCarParams> {
        private final AddShopCarParams params = new AddShopCarParams();

        public Builder number(String number) {
            params.number = number;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder goodsID(String goodsID) {
            params.goods_id = goodsID;
            return this;
        }

        public AddShopCarParams build() {
            return params;
        }

        @Override
        public AddShopCarParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
