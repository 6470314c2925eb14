/*
 * Carries an order id and a parent id for an order details request, built through the nested
 * Builder.
 */
package com.renteto.parents.api.params;

public class MyOrderDetailsParams extends BaseParams{
    private String order_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<MyOrderDetailsParams> {
        private final MyOrderDetailsParams params = new MyOrderDetailsParams();

        /**
         * Despite its name this setter fills order_id; there is no field called parent_order_id.
         */
        public Builder parent_order_id(String orderId) {
            params.order_id = orderId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public MyOrderDetailsParams build() {
            return params;
        }

        @Override
        public MyOrderDetailsParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }

    }
}
