/*
 * Holds the parent id for a last-invoiced-information request. The builder fills one object, and
 * both build methods return it; buildWithMerchantId first writes the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class LastInvoicedInformationParams extends BaseParams {
    private String parent_id;

    public static class Builder implements BaseBuilder<LastInvoicedInformationParams> {
        private final LastInvoicedInformationParams params = new LastInvoicedInformationParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public LastInvoicedInformationParams build() {
            return params;
        }

        @Override
        public LastInvoicedInformationParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
