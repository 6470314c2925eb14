/*
 * Builds a request naming one parent and one order, through a Builder over a single shared
 * instance.
 */
package com.renteto.parents.api.params;

public class DeleteOrderParams extends BaseParams {
    private String parent_id, order_id;

    public static class Builder implements BaseBuilder<DeleteOrderParams> {
        private final DeleteOrderParams params = new DeleteOrderParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        /**
         * Returns the same object on every call and leaves merchant_id unset by this path.
         */
        public DeleteOrderParams build() {
            return params;
        }

        @Override
        public DeleteOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
