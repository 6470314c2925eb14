/*
 * Gathers a parent id, a student id and a list of shopping cart ids for an order list request; the
 * Builder sets them in any order on one instance.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class GoodsOrderListParams extends BaseParams {
    private String parent_id, student_id;
    private List<String> shopping_cart_ids;

    public static class Builder implements BaseBuilder<GoodsOrderListParams> {
        private final GoodsOrderListParams params = new GoodsOrderListParams();

        public Builder shopping_cart_ids(List<String> shoppingCartIds) {
            // The caller's list is kept by reference, so editing it later changes what this params
            // object holds.
            params.shopping_cart_ids = shoppingCartIds;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public GoodsOrderListParams build() {
            return params;
        }

        @Override
        public GoodsOrderListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
