/*
 * Carries only a student id, plus the merchant_id set by buildWithMerchantId, for a leave-count
 * request.
 */
package com.renteto.parents.api.params;

public class LeaveCountParams extends BaseParams {
    private String student_id;

    public static class Builder implements BaseBuilder<LeaveCountParams> {
        private final LeaveCountParams params;

        public Builder() {
            this.params = new LeaveCountParams();
        }

        /**
         * Overwrites any earlier student id; null is stored as given.
         */
        public Builder studentId(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public LeaveCountParams build() {
            return params;
        }

        /**
         * Sets merchant_id on the inherited field and returns the single params object.
         */
        @Override
        public LeaveCountParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
