/*
 * Holds one course id, filled by a Builder that returns its single instance from either build
 * method.
 */
package com.renteto.parents.api.params;

/**
 * The full-time course whose order summary is asked for.
 */
public class FullTimeSubParams extends BaseParams {
    private String course_id;

    public static class Builder implements BaseBuilder<FullTimeSubParams> {
        private final FullTimeSubParams params = new FullTimeSubParams();

        public Builder courseId(String courseId) {
            // Stored as given; a null id is kept and not rejected.
            params.course_id = courseId;
            return this;
        }

        public FullTimeSubParams build() {
            return params;
        }

        @Override
        public FullTimeSubParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
