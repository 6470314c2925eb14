/*
 * Builds a request holding one name field, through a chained Builder over a single shared
 * instance.
 */
package com.renteto.parents.api.params;

public class ChildSchoolsParams extends BaseParams {
    private String name;

    public static class Builder implements BaseBuilder<ChildSchoolsParams> {
        private final ChildSchoolsParams params = new ChildSchoolsParams();

        public Builder name(String name) {
            params.name = name;
            return this;
        }

        public ChildSchoolsParams build() {
            return params;
        }

        @Override
        public ChildSchoolsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
