/*
 * Carries student and campus ids for a recommendation request. The nested Builder writes them into
 * one shared instance. build() returns it unchanged, and buildWithMerchantId() returns it after
 * setting the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class RecommendParams extends BaseParams{
    private String student_id;
    private String campus_id;

    public static class Builder implements BaseBuilder<RecommendParams> {
        private final RecommendParams params = new RecommendParams();

        public Builder studentId(String studentId){
            params.student_id = studentId;
            return this;
        }

        public Builder campusId(String campusId){
            params.campus_id = campusId;
            return this;
        }

        public RecommendParams build() {
            return params;
        }

        @Override
        public RecommendParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
