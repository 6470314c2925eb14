/*
 * The builder has no setters, so build returns its object with no fields of its own set.
 * buildWithMerchantId only writes the inherited merchant id before returning that object.
 */
package com.renteto.parents.api.params;

/**
 * Carries only the inherited version, merchant, project and brand ids.
 */
public class NearestCampusParams extends BaseParams {

    public static class Builder implements BaseBuilder<NearestCampusParams> {
        private final NearestCampusParams params = new NearestCampusParams();

        public NearestCampusParams build() {
            return params;
        }

        @Override
        public NearestCampusParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
