/*
 * Builds the parameters for creating a group, using a chained Builder that writes into one shared
 * instance.
 */
package com.renteto.parents.api.params;

public class CreateGroupParams extends BaseParams {
    /**
     * Every value, including user_info, is stored as the caller's string without parsing or
     * checks; fields that are never set remain null.
     */
    private String user_id, user_name, user_type, user_avatar, type, group_name, user_info;

    public static class Builder implements BaseBuilder<CreateGroupParams> {
        private final CreateGroupParams params = new CreateGroupParams();

        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }

        public Builder userName(String userName) {
            params.user_name = userName;
            return this;
        }

        public Builder userType(String userType) {
            params.user_type = userType;
            return this;
        }

        public Builder userAvatar(String userAvatar) {
            params.user_avatar = userAvatar;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder groupName(String groupName) {
            params.group_name = groupName;
            return this;
        }

        public Builder userInfo(String userInfo) {
            params.user_info = userInfo;
            return this;
        }

        /**
         * Returns the shared instance with merchant_id untouched; later setter calls change that
         * same object.
         */
        public CreateGroupParams build() {
            return params;
        }

        @Override
        public CreateGroupParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
