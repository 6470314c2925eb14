/*
 * Holds parent_id and student_id. The builder fills one object and returns it from build, or from
 * buildWithMerchantId after writing the merchant id. Either id stays null if skipped.
 */
package com.renteto.parents.api.params;

public class StudentLessonListParams extends BaseParams {
    private String parent_id, student_id;

    public static class Builder implements BaseBuilder<StudentLessonListParams> {
        private final StudentLessonListParams params = new StudentLessonListParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public StudentLessonListParams build() {
            return params;
        }

        @Override
        public StudentLessonListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
