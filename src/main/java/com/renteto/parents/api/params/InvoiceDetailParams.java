/*
 * Holds a parent id and a record id for an invoice detail request, set through a Builder on one
 * shared instance.
 */
package com.renteto.parents.api.params;

public class InvoiceDetailParams extends BaseParams {
    private String parent_id, record_id;

    public static class Builder implements BaseBuilder<InvoiceDetailParams> {
        private final InvoiceDetailParams params = new InvoiceDetailParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder recordId(String recordId) {
            params.record_id = recordId;
            return this;
        }

        public InvoiceDetailParams build() {
            return params;
        }

        @Override
        public InvoiceDetailParams buildWithMerchantId(String merchantId) {
            // Overwrites merchant_id on that instance, then returns it as build would.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
