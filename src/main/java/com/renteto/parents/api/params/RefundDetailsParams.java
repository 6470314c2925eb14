/*
 * Holds parent_id and service_number for a refund-details request. The builder fills one object
 * and returns it from build, or from buildWithMerchantId after writing the merchant id.
 */
package com.renteto.parents.api.params;

public class RefundDetailsParams extends BaseParams {
    private String parent_id, service_number;

    public static class Builder implements BaseBuilder<RefundDetailsParams> {
        private final RefundDetailsParams params = new RefundDetailsParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder service_number(String serviceNumber) {
            params.service_number = serviceNumber;
            return this;
        }

        public RefundDetailsParams build() {
            return params;
        }

        @Override
        public RefundDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
