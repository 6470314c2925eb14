/*
 * Carries a parent id, plus merchant_id when finished with buildWithMerchantId, through a Builder
 * that returns one instance.
 */
package com.renteto.parents.api.params;

public class MerchantParams extends BaseParams {
    private String parent_id;

    public static class Builder implements BaseBuilder<MerchantParams> {
        private final MerchantParams params;

        public Builder() {
            this.params = new MerchantParams();
        }

        /**
         * Overwrites any earlier parent id; null is stored as given.
         */
        public Builder parentId(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        public MerchantParams build() {
            return params;
        }

        /**
         * Writes the inherited merchant_id and returns the same instance build would.
         */
        @Override
        public MerchantParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
