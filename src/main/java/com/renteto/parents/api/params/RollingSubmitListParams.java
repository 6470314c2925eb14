/*
 * Holds course_id and purchase_number. The builder fills one object and returns it from either
 * build method, and buildWithMerchantId also writes the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class RollingSubmitListParams extends BaseParams {
    private String course_id, purchase_number;

    public static class Builder implements BaseBuilder<RollingSubmitListParams> {
        private final RollingSubmitListParams params = new RollingSubmitListParams();

        public Builder courseId(String courseId) {
            params.course_id = courseId;
            return this;
        }

        /**
         * The count is kept as the text given. Nothing here parses it or checks for zero or
         * negative values.
         */
        public Builder purchaseNumber(String purchaseNumber) {
            params.purchase_number = purchaseNumber;
            return this;
        }

        public RollingSubmitListParams build() {
            return params;
        }

        @Override
        public RollingSubmitListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
