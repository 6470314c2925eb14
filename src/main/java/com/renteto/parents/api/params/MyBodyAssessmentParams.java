/*
 * Collects paging and student filters for a body assessment list request. The nested Builder fills
 * these in and returns them as one shared instance.
 */
package com.renteto.parents.api.params;

public class MyBodyAssessmentParams extends BaseParams{
    private String curr_page;
    private String page_size;
    private String student_id;

    /**
     * Every setter writes straight into the single params object. So build() and
     * buildWithMerchantId() hand back that same object, and later setter calls still change it.
     */
    public static class Builder implements BaseBuilder<MyBodyAssessmentParams> {
        private final MyBodyAssessmentParams params = new MyBodyAssessmentParams();

        public Builder currPage(int currPage) {
            params.curr_page = currPage + "";
            return this;
        }

        public Builder pageSize(int pageSize) {
            params.page_size = pageSize + "";
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public MyBodyAssessmentParams build() {
            return params;
        }

        @Override
        public MyBodyAssessmentParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
