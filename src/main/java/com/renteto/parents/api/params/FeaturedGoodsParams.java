/*
 * Parameters that add no fields; the Builder still offers the same build and buildWithMerchantId
 * pair as the other params.
 */
package com.renteto.parents.api.params;

/**
 * Carries only the inherited version, merchant, project and brand ids.
 */
public class FeaturedGoodsParams extends BaseParams {

    public static class Builder implements BaseBuilder<FeaturedGoodsParams> {
        private final FeaturedGoodsParams params = new FeaturedGoodsParams();

        public FeaturedGoodsParams build() {
            return params;
        }

        @Override
        public FeaturedGoodsParams buildWithMerchantId(String merchantId) {
            // This is the only value this Builder can set.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
