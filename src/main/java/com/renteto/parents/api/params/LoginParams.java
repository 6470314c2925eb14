/*
 * Holds login inputs: phone, SMS key, a secret in the password field, a login type and a token.
 * The Builder's password and verificationCode setters each also set type, so the order of calls
 * decides the final type.
 */
package com.renteto.parents.api.params;

public class LoginParams extends BaseParams {
    /**
     * Type value for token login; it sits beside the "1" and "2" that the password and
     * verificationCode setters assign.
     */
    public static final String TokenLogin = "3";

    private String phone;
    private String sms_key;
    private String password;
    private String type;
    private String al_token;

    public static class Builder implements BaseBuilder<LoginParams> {
        private final LoginParams params;

        public Builder() {
            this.params = new LoginParams();
        }

        public Builder alToken(String al_token) {
            params.al_token = al_token;
            return this;
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        /**
         * Also forces type to "1". If type("3") runs after this, type ends as "3"; if it runs
         * before, this call resets type to "1".
         */
        public Builder password(String password) {
            params.password = password;
            params.type = "1";
            return this;
        }

        public Builder sms_key(String sms_key) {
            params.sms_key = sms_key;
            return this;
        }

        /**
         * Puts the verification code in the same password field and sets type to "2". Calling
         * password afterwards replaces both the value and the type.
         */
        public Builder verificationCode(String verificationCode) {
            params.password = verificationCode;
            params.type = "2";
            return this;
        }

        public LoginParams build() {
            return params;
        }

        /**
         * Sets the inherited merchant_id and returns the single params object.
         */
        @Override
        public LoginParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
