package com.renteto.parents.api.params;

/**
 * Unread message count of one parent: parent id, user type and the push app key, set together.
 */
public class GetMessageNumParams extends BaseParams {
    private String parent_id, type, app_key;

    public static class Builder implements BaseBuilder<GetMessageNumParams> {
        private final GetMessageNumParams params = new GetMessageNumParams();

        public Builder getMessage(String parentId, String type, String appKey) {
            params.parent_id = parentId;
            params.type = type;
            params.app_key = appKey;
            return this;
        }

        public GetMessageNumParams build() {
            return params;
        }

        @Override
        public GetMessageNumParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
