/*
 * Carries the parent and student ids for a student status request in public fields set through the
 * Builder. build returns the builder's one params object unchanged, while buildWithMerchantId
 * writes the inherited merchant_id field before returning that same object.
 */
package com.renteto.parents.api.params;

public class StudentStatusParams extends BaseParams {

    public String parent_id;
    public String student_id;

    public static class Builder implements BaseBuilder<StudentStatusParams> {
        private final StudentStatusParams params = new StudentStatusParams();

        public StudentStatusParams build() {
            return params;
        }

        public Builder studentId(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public Builder parentId(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        @Override
        public StudentStatusParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }

    }
}
