/*
 * Names the user whose acquaintances are listed; a Builder sets that one id and returns the same
 * instance from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class GetMyAcquaintancesParams extends BaseParams {
    private String user_id;

    public static class Builder implements BaseBuilder<GetMyAcquaintancesParams> {
        private final GetMyAcquaintancesParams params = new GetMyAcquaintancesParams();

        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }

        /**
         * Without a userId call the id stays null.
         */
        public GetMyAcquaintancesParams build() {
            return params;
        }

        @Override
        public GetMyAcquaintancesParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
