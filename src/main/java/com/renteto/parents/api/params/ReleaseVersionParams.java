/*
 * Holds version_code, which is set as text through the builder. build returns the builder's single
 * object, and buildWithMerchantId returns it after setting the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class ReleaseVersionParams extends BaseParams {
    private String version_code;

    public static class Builder implements BaseBuilder<ReleaseVersionParams> {
        private final ReleaseVersionParams params = new ReleaseVersionParams();

        public Builder versionCode(String versionCode) {
            params.version_code = versionCode;
            return this;
        }

        public ReleaseVersionParams build() {
            return params;
        }

        @Override
        public ReleaseVersionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
