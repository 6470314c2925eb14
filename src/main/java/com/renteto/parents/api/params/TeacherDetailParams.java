/*
 * Holds teacher_id. The builder fills one object, which build returns as is and
 * buildWithMerchantId returns after writing the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class TeacherDetailParams extends BaseParams {
    private String teacher_id;

    public static class Builder implements BaseBuilder<TeacherDetailParams> {
        private final TeacherDetailParams params = new TeacherDetailParams();

        public Builder teacherId(String teacherId) {
            params.teacher_id = teacherId;
            return this;
        }

        public TeacherDetailParams build() {
            return params;
        }

        @Override
        public TeacherDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
