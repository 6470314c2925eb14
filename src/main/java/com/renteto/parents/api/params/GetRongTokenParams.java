/*
 * Gathers a user's id, display name and avatar for a token request; the Builder fills one instance
 * with the strings as given and returns that instance from either build method.
 */
package com.renteto.parents.api.params;

public class GetRongTokenParams extends BaseParams {
    private String user_id, user_name, user_avatar;

    public static class Builder implements BaseBuilder<GetRongTokenParams> {
        private final GetRongTokenParams params = new GetRongTokenParams();

        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }

        public Builder userName(String userName) {
            params.user_name = userName;
            return this;
        }

        public Builder userAvatar(String userAvatar) {
            // The avatar value is stored as passed, with no format check.
            params.user_avatar = userAvatar;
            return this;
        }

        public GetRongTokenParams build() {
            return params;
        }

        @Override
        public GetRongTokenParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
