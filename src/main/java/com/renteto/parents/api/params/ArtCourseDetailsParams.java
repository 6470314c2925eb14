/*
 * Identifies one course, by goods id, for one student, along with the shared BaseParams fields;
 * the Builder fills a single instance whose fields stay null until set.
 */
package com.renteto.parents.api.params;

public class ArtCourseDetailsParams extends BaseParams {
    private String goods_id;
    private String student_id;

    public static class Builder implements BaseBuilder<ArtCourseDetailsParams> {
        private final ArtCourseDetailsParams params;

        public Builder() {
            params = new ArtCourseDetailsParams();
        }

        public ArtCourseDetailsParams build() {
            return params;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }

        /**
         * Sets merchant_id last and returns the same object build would, so it can end the chain
         * in place of build.
         */
        @Override
        public ArtCourseDetailsParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
