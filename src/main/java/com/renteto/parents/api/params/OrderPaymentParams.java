/*
 * Holds an order id, parent id and pay type. Each setter writes one field of the builder's single
 * object. build returns it as is, and buildWithMerchantId returns it after setting the inherited
 * merchant id.
 */
package com.renteto.parents.api.params;

public class OrderPaymentParams extends BaseParams {
    private String order_id, parent_id, pay_type;

    public static class Builder implements BaseBuilder<OrderPaymentParams> {
        private final OrderPaymentParams params = new OrderPaymentParams();

        public Builder orderID(String orderID) {
            params.order_id = orderID;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder pay_type(String payType) {
            params.pay_type = payType;
            return this;
        }

        public OrderPaymentParams build() {
            return params;
        }

        @Override
        public OrderPaymentParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
