package com.renteto.parents.api.params;

/**
 * Carries only the inherited version, merchant, project and brand ids.
 */
public class AddFullTimeOrderParams extends BaseParams {

    public static class Builder implements BaseBuilder<AddFullTimeOrderParams> {
        private final AddFullTimeOrderParams params = new AddFullTimeOrderParams();

        public AddFullTimeOrderParams build() {
            return params;
        }

        @Override
        public AddFullTimeOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
