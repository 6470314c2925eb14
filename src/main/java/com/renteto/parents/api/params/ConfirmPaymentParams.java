/*
 * Builds the request body for confirming an order: student, parent, type and order ids, filled by
 * a chained Builder that owns one params instance. Finishing with buildWithMerchantId also sets
 * the inherited merchant_id. Both finishers return the same object.
 */
package com.renteto.parents.api.params;

/**
 * 确认订单
 */

public class ConfirmPaymentParams extends BaseParams {

    private String student_id;
    private String parent_id;
    /**
     * type is kept as a raw string; no allowed values are checked here.
     */
    private String type;
    private String order_id;

    public static class Builder implements BaseBuilder<ConfirmPaymentParams> {
        private final ConfirmPaymentParams params;

        public Builder() {
            params = new ConfirmPaymentParams();
        }

        public ConfirmPaymentParams build() {
            return params;
        }

        public Builder student_id(String student_id) {
            params.student_id = student_id;
            return this;
        }

        /**
         * Setter names mix camelCase (parentId, orderId) with snake_case (student_id), but each
         * writes the matching snake_case field.
         */
        public Builder parentId(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder orderId(String order_id) {
            params.order_id = order_id;
            return this;
        }

        /**
         * The merchant id is written just before return, so calling this after build still changes
         * the object build returned.
         */
        @Override
        public ConfirmPaymentParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
