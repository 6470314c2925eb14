/*
 * Builds the parameters for a full-time course order. Each Builder setter writes one field on a
 * single shared instance and returns the Builder for chaining, and build or buildWithMerchantId
 * returns that same instance.
 */
package com.renteto.parents.api.params;

/**
 * A full-time course order for one child, like AddRollingOrderParams but with the total amount
 * and no purchase number.
 */
public class AddFullTimeOrderParams extends BaseParams {
    /**
     * There are no getters, so values get in only through the Builder. None of them is checked or
     * parsed, so total_amount keeps the caller's text exactly as given.
     */
    private String parent_id, course_id, student_name, total_amount, student_id, is_verification;

    public static class Builder implements BaseBuilder<AddFullTimeOrderParams> {
        private final AddFullTimeOrderParams params = new AddFullTimeOrderParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder courseId(String courseId) {
            params.course_id = courseId;
            return this;
        }

        public Builder studentName(String studentName) {
            params.student_name = studentName;
            return this;
        }

        public Builder totalAmount(String totalAmount) {
            params.total_amount = totalAmount;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder isVerification(String isVerification) {
            params.is_verification = isVerification;
            return this;
        }

        /**
         * Returns the same object on every call and leaves merchant_id as it was; setters called
         * afterwards change the object that was already returned.
         */
        public AddFullTimeOrderParams build() {
            return params;
        }

        @Override
        public AddFullTimeOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
