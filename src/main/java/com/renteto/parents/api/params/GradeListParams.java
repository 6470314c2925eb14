/*
 * Carries one grade name through a Builder that returns its single instance from build or
 * buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class GradeListParams extends BaseParams {
    private String name;

    public static class Builder implements BaseBuilder<GradeListParams> {
        private final GradeListParams params;

        public Builder() {
            this.params = new GradeListParams();
        }

        public GradeListParams build() {
            return params;
        }

        /**
         * Overwrites any earlier name; a null or empty name is stored as given.
         */
        public Builder name(String name){
            params.name =name;
            return this;
        }

        /**
         * Sets the inherited merchant_id and returns the same params object that build returns.
         */
        @Override
        public GradeListParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
