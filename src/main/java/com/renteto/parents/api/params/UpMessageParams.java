package com.renteto.parents.api.params;

/**
 * Changes one message of a parent. build(parentId, messageId) names the message and returns the
 * builder, so isDelete and build() can follow.
 */
public class UpMessageParams extends BaseParams {
    private String parent_id, message_id, is_delete;

    public static class Builder implements BaseBuilder<UpMessageParams> {
        private final UpMessageParams params = new UpMessageParams();

        public Builder build(String parentId, String messageId) {
            params.parent_id = parentId;
            params.message_id = messageId;
            return this;
        }

        public Builder isDelete(String isDelete) {
            params.is_delete = isDelete;
            return this;
        }

        public UpMessageParams build() {
            return params;
        }

        @Override
        public UpMessageParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
