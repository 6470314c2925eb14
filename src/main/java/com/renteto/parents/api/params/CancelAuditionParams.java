/*
 * Identifies the audition to cancel and who made the change, along with the shared BaseParams
 * fields.
 */
package com.renteto.parents.api.params;

public class CancelAuditionParams extends BaseParams {
    private String id,modifier_id;

    public CancelAuditionParams() {
    }

    public static class Builder implements BaseBuilder<CancelAuditionParams> {
        private final CancelAuditionParams params;

        public Builder() {
            params = new CancelAuditionParams();
        }

        /**
         * The Builder's method names differ from the fields: auditionId fills id, and parentId
         * fills modifier_id, so the parent is sent as the modifier.
         */
        public Builder auditionId(String auditionId){
            params.id = auditionId;
            return this;
        }
        public Builder parentId(String parentId){
            params.modifier_id = parentId;
            return this;
        }
        public CancelAuditionParams build() {
            return params;
        }

        @Override
        public CancelAuditionParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }

}
