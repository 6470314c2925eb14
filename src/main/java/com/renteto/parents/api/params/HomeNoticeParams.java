/*
 * Holds only the parent id for a home notice request; its Builder works like the one in
 * HomeMessageParams and returns the same object each time.
 */
package com.renteto.parents.api.params;

public class HomeNoticeParams extends BaseParams {
    private String parent_id;

    public static class Builder implements BaseBuilder<HomeNoticeParams> {
        private final HomeNoticeParams params = new HomeNoticeParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public HomeNoticeParams build() {
            return params;
        }

        @Override
        public HomeNoticeParams buildWithMerchantId(String merchantId) {
            // Sets merchant_id on that object before handing it back.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
