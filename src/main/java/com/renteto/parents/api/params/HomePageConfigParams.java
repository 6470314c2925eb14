/*
 * Holds a type string for a home page config request, filled by a Builder whose build methods both
 * return the same instance.
 */
package com.renteto.parents.api.params;

public class HomePageConfigParams extends BaseParams {
    private String type;

    public static class Builder implements BaseBuilder<HomePageConfigParams> {
        private final HomePageConfigParams params = new HomePageConfigParams();

        public Builder type(String type) {
            // The type is kept as the caller's string; which values are valid is not checked here.
            params.type = type;
            return this;
        }

        public HomePageConfigParams build() {
            return params;
        }

        @Override
        public HomePageConfigParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
