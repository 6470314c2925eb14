package com.renteto.parents.api.params;

/**
 * Carries only the inherited version, merchant, project and brand ids.
 */
public class FullTimeSubParams extends BaseParams {

    public static class Builder implements BaseBuilder<FullTimeSubParams> {
        private final FullTimeSubParams params = new FullTimeSubParams();

        public FullTimeSubParams build() {
            return params;
        }

        @Override
        public FullTimeSubParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
