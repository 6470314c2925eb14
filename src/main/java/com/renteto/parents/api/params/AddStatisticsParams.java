package com.renteto.parents.api.params;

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
