/*
 * Builds the parameters for a conversation message. There are fields for both a target user and a
 * target group, and chained setters fill one shared instance that build returns.
 */
package com.renteto.parents.api.params;

public class ConversationMessageParams extends BaseParams {
    /**
     * Nothing here requires exactly one of to_user_id or to_group_id; fields that are never set
     * stay null, and all values are kept as the caller's strings.
     */
    private String from_user_id, to_user_id, object_name, to_user_avatar, to_user_name, content, to_group_id;

    public static class Builder implements BaseBuilder<ConversationMessageParams> {
        private final ConversationMessageParams params = new ConversationMessageParams();

        public Builder fromUserId(String fromUserId) {
            params.from_user_id = fromUserId;
            return this;
        }

        public Builder toUserId(String toUserId) {
            params.to_user_id = toUserId;
            return this;
        }

        public Builder objectName(String objectName) {
            params.object_name = objectName;
            return this;
        }

        public Builder toUserAvatar(String toUserAvatar) {
            params.to_user_avatar = toUserAvatar;
            return this;
        }

        public Builder toUserName(String toUserName) {
            params.to_user_name = toUserName;
            return this;
        }

        public Builder content(String content) {
            params.content = content;
            return this;
        }

        public Builder toGroupId(String toGroupId) {
            params.to_group_id = toGroupId;
            return this;
        }

        /**
         * Returns the same instance every time without setting merchant_id; setters called
         * afterwards still change it.
         */
        public ConversationMessageParams build() {
            return params;
        }

        @Override
        public ConversationMessageParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
