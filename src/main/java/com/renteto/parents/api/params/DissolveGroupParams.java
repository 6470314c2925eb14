/*
 * Collects a user id and a group id for dissolving a group through a fluent Builder that fills one
 * DissolveGroupParams instance and hands back that same instance from build or
 * buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class DissolveGroupParams extends BaseParams {
    private String user_id, group_id;

    public static class Builder implements BaseBuilder<DissolveGroupParams> {
        private final DissolveGroupParams params = new DissolveGroupParams();

        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }

        public Builder groupId(String groupId) {
            params.group_id = groupId;
            return this;
        }

        public DissolveGroupParams build() {
            return params;
        }

        @Override
        public DissolveGroupParams buildWithMerchantId(String merchantId) {
            // Overwrites any merchant id already on the instance before returning it.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
