/*
 * Holds group_id, user_id and id. All three are set independently by the builder, and any left out
 * stays null. Both build methods return the builder's single object, and buildWithMerchantId also
 * writes the merchant id.
 */
package com.renteto.parents.api.params;

public class QuitGroupParams extends BaseParams {
    private String group_id, user_id, id;

    public static class Builder implements BaseBuilder<QuitGroupParams> {
        private final QuitGroupParams params = new QuitGroupParams();

        public Builder groupId(String groupId) {
            params.group_id = groupId;
            return this;
        }

        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }

        public Builder id(String id) {
            params.id = id;
            return this;
        }

        public QuitGroupParams build() {
            return params;
        }

        @Override
        public QuitGroupParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
