/*
 * Names the user whose groups are listed, set through a Builder that returns its single
 * GroupListParams instance.
 */
package com.renteto.parents.api.params;

public class GroupListParams extends BaseParams {
    private String user_id;

    public static class Builder implements BaseBuilder<GroupListParams> {
        private final GroupListParams params = new GroupListParams();

        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }

        public GroupListParams build() {
            return params;
        }

        @Override
        public GroupListParams buildWithMerchantId(String merchantId) {
            // Replaces any merchant id already on the instance.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
