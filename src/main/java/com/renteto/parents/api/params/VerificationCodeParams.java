/*
 * Holds the fields of a verification code request as strings: phone, platform, IP, creator,
 * expiry, flag and the inherited merchant_id. platform_id and ip get default values when the
 * object is created, and the Builder's setters can replace either. build returns the params object
 * as it is. buildWithMerchantId returns the same object after setting merchant_id, which
 * merchantId can also set.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.utils.ApiInternalUtils;

public class VerificationCodeParams extends BaseParams {

    public String creator_id;
    public String expired;
    public String flag;
    public String phone;
    public String platform_id = "YOUR_PLATFORM_ID";
    /**
     * Evaluated once per instance, when the Builder is constructed and creates its params, not
     * when build is called.
     */
    public String ip = ApiInternalUtils.getIpAddress();

    public static class Builder implements BaseBuilder<VerificationCodeParams> {
        private  VerificationCodeParams params = new VerificationCodeParams();


        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder platformId(String platform_id) {
            params.platform_id = platform_id;
            return this;
        }


        /**
         * Same effect as buildWithMerchantId but keeps the chain going; whichever of the two runs
         * last sets the value.
         */
        public Builder merchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return this;
        }

        public Builder ip(String ip) {
            params.ip = ip;
            return this;
        }
        public Builder creatorId(String creator_id) {
            params.creator_id = creator_id;
            return this;
        }
        public Builder expired(String expired) {
            params.expired = expired;
            return this;
        }

        public Builder flag(String flag) {
            params.flag = flag;
            return this;
        }



        public VerificationCodeParams build() {
            return params;

        }

        @Override
        public VerificationCodeParams buildWithMerchantId(String merchant_id) {
            // Overwrites any value set earlier by merchantId.
            params.merchant_id = merchant_id;
            return params;

        }
    }
}
