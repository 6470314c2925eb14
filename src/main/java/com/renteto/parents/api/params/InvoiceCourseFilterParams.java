/*
 * Holds a parent id and a student id for an invoice course filter request; the Builder sets them
 * into one instance that build or buildWithMerchantId returns.
 */
package com.renteto.parents.api.params;

public class InvoiceCourseFilterParams extends BaseParams {
    private String parent_id, student_id;

    public static class Builder implements BaseBuilder<InvoiceCourseFilterParams> {
        private final InvoiceCourseFilterParams params = new InvoiceCourseFilterParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        /**
         * Optional as far as this code goes: without this call student_id stays null.
         */
        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public InvoiceCourseFilterParams build() {
            return params;
        }

        @Override
        public InvoiceCourseFilterParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
