/*
 * Parameters with no fields of their own; the Builder exists only so that the inherited merchant
 * id can be set or left as it is.
 */
package com.renteto.parents.api.params;

/**
 * Carries only the inherited version, merchant, project and brand ids.
 */
public class FeaturedCategoriesParams extends BaseParams {

    public static class Builder implements BaseBuilder<FeaturedCategoriesParams> {
        private final FeaturedCategoriesParams params = new FeaturedCategoriesParams();

        public FeaturedCategoriesParams build() {
            return params;
        }

        @Override
        public FeaturedCategoriesParams buildWithMerchantId(String merchantId) {
            // Sets merchant_id on the one instance and returns it; build returns the same instance
            // unchanged.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
