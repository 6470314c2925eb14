/*
 * Holds a parent id and a list of shopping-cart ids. A builder writes them into one object, which
 * both build methods return.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class OrderListVerificationParams extends BaseParams {
    private String parent_id;
    private List<String> shopping_cart_ids;

    public static class Builder implements BaseBuilder<OrderListVerificationParams> {
        private final OrderListVerificationParams params = new OrderListVerificationParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder shopping_cart_ids(List<String> shoppingCartIds) {
            // Keeps the caller's list itself rather than a copy, so later changes to that list
            // show up in this object. Passing null leaves the field null.
            params.shopping_cart_ids = shoppingCartIds;
            return this;
        }

        public OrderListVerificationParams build() {
            return params;
        }

        @Override
        public OrderListVerificationParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
