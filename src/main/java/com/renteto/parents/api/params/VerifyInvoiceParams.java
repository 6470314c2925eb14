/*
 * Builds an invoice-verification request: each setter fills one shared instance and returns the
 * builder, and build() or buildWithMerchantId(...) hands out that instance.
 */
package com.renteto.parents.api.params;

public class VerifyInvoiceParams extends BaseParams {
    private String invoice_id, email, is_send_email;

    public static class Builder implements BaseBuilder<VerifyInvoiceParams> {
        /**
         * Each builder owns one instance, so calling build() twice returns the same object, and
         * later setter calls change it.
         */
        private final VerifyInvoiceParams params = new VerifyInvoiceParams();

        public Builder invoiceId(String invoiceId) {
            params.invoice_id = invoiceId;
            return this;
        }

        public Builder email(String email) {
            params.email = email;
            return this;
        }

        public Builder is_send_email(String isSendEmail) {
            params.is_send_email = isSendEmail;
            return this;
        }

        public VerifyInvoiceParams build() {
            return params;
        }

        @Override
        public VerifyInvoiceParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
