/*
 * The builder's setData and pageInfo each set two fields at once on one shared object. build
 * returns that object, and buildWithMerchantId first adds the inherited merchant id.
 */
package com.renteto.parents.api.params;

/**
 * The lesson plan of one course for one student, page by page.
 */
public class LookCoursePlanParams extends BaseParams {
    private String goods_id, student_id, curr_page, page_size;

    public static class Builder implements BaseBuilder<LookCoursePlanParams> {
        private final LookCoursePlanParams params = new LookCoursePlanParams();

        public Builder setData(String goodsId, String studentId) {
            params.goods_id = goodsId;
            params.student_id = studentId;
            return this;
        }

        public Builder pageInfo(int currPage, int pageSize) {
            // Paging values go as text: pageInfo(1, 20) gives curr_page "1" and page_size "20". If
            // pageInfo is never called, both stay null.
            params.curr_page = currPage + "";
            params.page_size = pageSize + "";
            return this;
        }

        public LookCoursePlanParams build() {
            return params;
        }

        @Override
        public LookCoursePlanParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
