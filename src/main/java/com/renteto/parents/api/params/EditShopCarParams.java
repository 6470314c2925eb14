/*
 * Wraps a list of shopping cart ids for a cart edit, set through a Builder that returns its single
 * instance.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class EditShopCarParams extends BaseParams {
    private List<String> shopping_cart_id;

    public static class Builder implements BaseBuilder<EditShopCarParams> {
        private final EditShopCarParams params = new EditShopCarParams();

        public Builder shopping_cart_id(List<String> shoppingCartId) {
            // Keeps the caller's list object, not a copy, so changes made to that list after this
            // call show up here.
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
