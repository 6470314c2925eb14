/*
 * Parameters with nothing but what BaseParams declares; the Builder makes one instance and can
 * change only its merchant id.
 */
package com.renteto.parents.api.params;

/**
 * Carries only the inherited version, merchant, project and brand ids.
 */
public class GetOtoBaseDataParams extends BaseParams {

    public static class Builder implements BaseBuilder<GetOtoBaseDataParams> {
        private final GetOtoBaseDataParams params = new GetOtoBaseDataParams();

        public GetOtoBaseDataParams build() {
            // Returns the instance with every inherited value untouched.
            return params;
        }

        @Override
        public GetOtoBaseDataParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
