/*
 * Has no fields of its own, so the request carries only inherited data and the merchant_id set by
 * buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class GradeParams extends BaseParams {


    public static class Builder implements BaseBuilder<GradeParams> {
        private final GradeParams params;

        public Builder() {
            this.params = new GradeParams();
        }

        public GradeParams build() {
            return params;
        }

        /**
         * The merchant id is the only value this Builder can add.
         */
        @Override
        public GradeParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
