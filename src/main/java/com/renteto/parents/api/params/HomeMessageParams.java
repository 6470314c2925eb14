/*
 * Holds the parent id for a home message request, set by a Builder that returns one shared
 * instance from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class HomeMessageParams extends BaseParams {
    private String parent_id;

    public static class Builder implements BaseBuilder<HomeMessageParams> {
        private final HomeMessageParams params = new HomeMessageParams();

        public Builder parentId(String parentId) {
            // Stored as given; a null id is not rejected.
            params.parent_id = parentId;
            return this;
        }

        public HomeMessageParams build() {
            return params;
        }

        @Override
        public HomeMessageParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
