/*
 * Builds parameters that add no fields of their own, so the Builder has no setters and only
 * returns its one instance.
 */
package com.renteto.parents.api.params;

/**
 * Carries only the inherited version, merchant, project and brand ids.
 */
public class AddStatisticsParams extends BaseParams {

    public static class Builder implements BaseBuilder<AddStatisticsParams> {
        private final AddStatisticsParams params = new AddStatisticsParams();

        public AddStatisticsParams build() {
            return params;
        }

        @Override
        public AddStatisticsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
