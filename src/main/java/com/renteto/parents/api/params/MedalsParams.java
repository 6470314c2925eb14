/*
 * Holds a student id and a parent id, set through a Builder that returns its single instance from
 * build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class MedalsParams extends BaseParams {
    private String student_id;
    private String parent_id;

    public static class Builder implements BaseBuilder<MedalsParams> {
        private final MedalsParams params;

        public Builder() {
            this.params = new MedalsParams();
        }

        /**
         * Setter names mix snake_case (parent_id) with camelCase (studentId); each writes its own
         * field.
         */
        public Builder parent_id(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        public Builder studentId(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public MedalsParams build() {
            return params;
        }

        /**
         * Sets the inherited merchant_id and returns the shared params object.
         */
        @Override
        public MedalsParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
