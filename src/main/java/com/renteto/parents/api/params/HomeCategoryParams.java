/*
 * Carries no fields beyond BaseParams; the Builder creates one instance and returns it either
 * plain or with merchant_id replaced.
 */
package com.renteto.parents.api.params;

/**
 * Carries only the inherited version, merchant, project and brand ids.
 */
public class HomeCategoryParams extends BaseParams {

    public static class Builder implements BaseBuilder<HomeCategoryParams> {
        private final HomeCategoryParams params = new HomeCategoryParams();

        /**
         * With no setters here, build gives back the instance as created.
         */
        public HomeCategoryParams build() {
            return params;
        }

        @Override
        public HomeCategoryParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
