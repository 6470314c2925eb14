/*
 * Holds order_id and parent_id, set through the builder into a single object. build returns that
 * object as filled, and buildWithMerchantId first writes the inherited merchant id. Unset ids
 * remain null.
 */
package com.renteto.parents.api.params;

public class OtoOrderDetailsParams extends BaseParams {
    private String order_id, parent_id;

    public static class Builder implements BaseBuilder<OtoOrderDetailsParams> {
        private final OtoOrderDetailsParams params = new OtoOrderDetailsParams();

        public Builder orderId(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public OtoOrderDetailsParams build() {
            return params;
        }

        @Override
        public OtoOrderDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
