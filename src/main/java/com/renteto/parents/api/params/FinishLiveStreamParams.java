package com.renteto.parents.api.params;

/**
 * Carries only the inherited version, merchant, project and brand ids.
 */
public class FinishLiveStreamParams extends BaseParams {

    public static class Builder implements BaseBuilder<FinishLiveStreamParams> {
        private final FinishLiveStreamParams params = new FinishLiveStreamParams();

        public FinishLiveStreamParams build() {
            return params;
        }

        @Override
        public FinishLiveStreamParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
