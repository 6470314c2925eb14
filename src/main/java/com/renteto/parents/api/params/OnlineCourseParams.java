/*
 * Carries a single student status filter for an online course request. The nested Builder sets it
 * and returns one shared instance, which buildWithMerchantId() can also tag with a merchant id.
 */
package com.renteto.parents.api.params;

public class OnlineCourseParams extends BaseParams {
    private String student_status;

    public static class Builder implements BaseBuilder<OnlineCourseParams> {
        private final OnlineCourseParams params = new OnlineCourseParams();

        public Builder student_status(String student_status){
            params.student_status = student_status;
            return this;
        }

        public OnlineCourseParams build() {
            return params;
        }

        @Override
        public OnlineCourseParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
