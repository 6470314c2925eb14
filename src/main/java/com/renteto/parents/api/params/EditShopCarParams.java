package com.renteto.parents.api.params;

public class EditShopCarParams extends BaseParams {
    private String shopping_cart_id;

    public static class Builder implements BaseBuilder<EditShopCarParams> {
        private final EditShopCarParams params = new EditShopCarParams();

        public Builder shopping_cart_id(String shoppingCartId) {
            params.shopping_cart_id = shoppingCartId;
            return this;
        }

        public EditShopCarParams build() {
            return params;
        }

        @Override
        public EditShopCarParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
