/*
 * Holds a parent id and a type, plus one order in order_id, several in order_id_list, or both. The
 * builder fills one object and returns it from either build method.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class OrderRefundDetailsParams extends BaseParams {
    private String parent_id, order_id, type;
    private List<String> order_id_list;

    public static class Builder implements BaseBuilder<OrderRefundDetailsParams> {
        private final OrderRefundDetailsParams params = new OrderRefundDetailsParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder orderIdList(List<String> orderIdList) {
            // Stored by reference. order_id and this list are set independently, so either may
            // stay null.
            params.order_id_list = orderIdList;
            return this;
        }

        public OrderRefundDetailsParams build() {
            return params;
        }

        @Override
        public OrderRefundDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
