/*
 * Holds a parent id and a service number for editing a refund application; the Builder writes each
 * value straight into one shared instance, and build returns it without copying it or checking
 * that either value was set.
 */
package com.renteto.parents.api.params;

public class EditApplyRefundParams extends BaseParams {
    private String parent_id, service_number;

    public static class Builder implements BaseBuilder<EditApplyRefundParams> {
        private final EditApplyRefundParams params = new EditApplyRefundParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder service_number(String serviceNumber) {
            params.service_number = serviceNumber;
            return this;
        }

        /**
         * Fields whose setter was never called stay null; nothing here requires both values.
         */
        public EditApplyRefundParams build() {
            return params;
        }

        @Override
        public EditApplyRefundParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
