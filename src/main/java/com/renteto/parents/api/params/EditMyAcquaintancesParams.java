/*
 * Describes a change to one acquaintance link from one user to another: the remark name to give
 * the other user and an is_delete flag, all as strings that a Builder gathers into a single
 * instance, which both build methods return.
 */
package com.renteto.parents.api.params;

public class EditMyAcquaintancesParams extends BaseParams {
    private String from_user_id, to_user_id, to_user_remark_name, is_delete;

    public static class Builder implements BaseBuilder<EditMyAcquaintancesParams> {
        private final EditMyAcquaintancesParams params = new EditMyAcquaintancesParams();

        public Builder fromUserId(String fromUserId) {
            params.from_user_id = fromUserId;
            return this;
        }

        public Builder toUserId(String toUserId) {
            params.to_user_id = toUserId;
            return this;
        }

        public Builder toUserRemarkName(String toUserRemarkName) {
            params.to_user_remark_name = toUserRemarkName;
            return this;
        }

        public Builder is_delete(String isDelete) {
            // The flag is stored as the caller's string, with no parsing or check of its value.
            params.is_delete = isDelete;
            return this;
        }

        public EditMyAcquaintancesParams build() {
            return params;
        }

        @Override
        public EditMyAcquaintancesParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
