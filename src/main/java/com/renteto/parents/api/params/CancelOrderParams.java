/*
 * Names the order to cancel and a parent id, alongside the shared BaseParams fields; the Builder
 * sets both on one instance and returns it from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class CancelOrderParams extends BaseParams {
    private String order_id,parent_id;

    public CancelOrderParams() {
    }

    public static class Builder implements BaseBuilder<CancelOrderParams> {
        private final CancelOrderParams params;

        public Builder() {
            params = new CancelOrderParams();
        }

        public Builder orderId(String orderId){
            params.order_id = orderId;
            return this;
        }

        public Builder parentId(String parentId){
            params.parent_id = parentId;
            return this;
        }

        public CancelOrderParams build() {
            return params;
        }

        /**
         * Replaces only merchant_id, so order_id and parent_id keep whatever was set.
         */
        @Override
        public CancelOrderParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
