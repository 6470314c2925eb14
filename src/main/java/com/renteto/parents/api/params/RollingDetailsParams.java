/*
 * Holds course_id. The builder fills one object, which build returns as is and buildWithMerchantId
 * returns after writing the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class RollingDetailsParams extends BaseParams {
    private String course_id;

    public static class Builder implements BaseBuilder<RollingDetailsParams> {
        private final RollingDetailsParams params = new RollingDetailsParams();

        public Builder courseId(String courseId) {
            params.course_id = courseId;
            return this;
        }

        public RollingDetailsParams build() {
            return params;
        }

        @Override
        public RollingDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
