/*
 * Holds the inputs for resetting a parent's password: phone, type, SMS key, app type, the new
 * password and a verification code. A chained Builder fills one private instance and returns it
 * from build or buildWithMerchantId. No field is checked or transformed, so each value leaves the
 * Builder exactly as passed.
 */
package com.renteto.parents.api.params;

public class FindParentPwdParams extends BaseParams {
    private String phone;
    private String type;
    /**
     * sms_key and verify_code are separate fields, each with its own setter, and nothing here
     * links or checks them.
     */
    private String sms_key;
    private String app_type;
    private String password;
    private String verify_code;

    public static class Builder implements BaseBuilder<FindParentPwdParams> {
        private final FindParentPwdParams params;

        public Builder() {
            this.params = new FindParentPwdParams();
        }

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder sms_key(String sms_key) {
            params.sms_key = sms_key;
            return this;
        }

        public Builder app_type(String app_type) {
            params.app_type = app_type;
            return this;
        }

        /**
         * Stores the password string as given; nothing here hashes or masks it.
         */
        public Builder password(String password) {
            params.password = password;
            return this;
        }

        public Builder verifyCode(String verify_code) {
            params.verify_code = verify_code;
            return this;
        }

        public FindParentPwdParams build() {
            return params;
        }

        /**
         * Sets the inherited merchant_id, then returns the single params instance.
         */
        @Override
        public FindParentPwdParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
