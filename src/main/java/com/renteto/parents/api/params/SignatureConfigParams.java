/*
 * Holds campus_id. The builder fills one object, which build returns as is and buildWithMerchantId
 * returns after writing the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class SignatureConfigParams extends BaseParams {
    private String campus_id;

    public static class Builder implements BaseBuilder<SignatureConfigParams> {
        private final SignatureConfigParams params = new SignatureConfigParams();

        public Builder campus_id(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public SignatureConfigParams build() {
            return params;
        }

        @Override
        public SignatureConfigParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
