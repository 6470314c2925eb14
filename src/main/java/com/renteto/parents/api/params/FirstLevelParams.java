/*
 * Carries no fields of its own, so the request holds only what BaseParams provides plus the
 * merchant_id that buildWithMerchantId sets.
 */
package com.renteto.parents.api.params;

public class FirstLevelParams extends BaseParams {

    public static class Builder implements BaseBuilder<FirstLevelParams> {
        private final FirstLevelParams params;

        public Builder() {
            this.params = new FirstLevelParams();
        }

        public FirstLevelParams build() {
            return params;
        }

        /**
         * The only way this Builder adds data is by setting the inherited merchant_id.
         */
        @Override
        public FirstLevelParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
