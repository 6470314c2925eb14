/*
 * Builds the parameters for a course order placed by purchase number. Chained setters fill one
 * shared instance, and build or buildWithMerchantId returns it.
 */
package com.renteto.parents.api.params;

public class AddRollingOrderParams extends BaseParams {
    /**
     * Every value stays the caller's string. Nothing relates total_price to purchase_number, so a
     * total that should equal price times number must be computed by the caller.
     */
    private String parent_id, course_id, student_name, purchase_number, total_price, student_id, is_verification;

    public static class Builder implements BaseBuilder<AddRollingOrderParams> {
        private final AddRollingOrderParams params = new AddRollingOrderParams();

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

        public Builder purchaseNumber(String purchaseNumber) {
            params.purchase_number = purchaseNumber;
            return this;
        }

        public Builder totalPrice(String totalPrice) {
            params.total_price = totalPrice;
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
         * Always returns the same object and does not touch merchant_id.
         */
        public AddRollingOrderParams build() {
            return params;
        }

        @Override
        public AddRollingOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
