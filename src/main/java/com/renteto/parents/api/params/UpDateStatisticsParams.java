/*
 * Builds a statistics-update request with only the base fields, filled on one instance that the
 * builder keeps and returns.
 */
package com.renteto.parents.api.params;

/**
 * Carries only the inherited version, merchant, project and brand ids.
 */
public class UpDateStatisticsParams extends BaseParams {

    public static class Builder implements BaseBuilder<UpDateStatisticsParams> {
        private final UpDateStatisticsParams params = new UpDateStatisticsParams();

        public UpDateStatisticsParams build() {
            return params;
        }

        @Override
        public UpDateStatisticsParams buildWithMerchantId(String merchantId) {
            // Returns the params, not the builder, so this call ends the chain.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
