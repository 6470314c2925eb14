/*
 * Holds four ids plus paging for a package list; the Builder sets all four ids in one call and the
 * paging in another, on one instance.
 */
package com.renteto.parents.api.params;

/**
 * Packages that contain one course, for one campus, student and parent, page by page.
 */
public class GoodsPackagesListParams extends BaseParams {
    private String goods_id, campus_id, student_id, parent_id, curr_page, page_size;

    public static class Builder implements BaseBuilder<GoodsPackagesListParams> {
        private final GoodsPackagesListParams params = new GoodsPackagesListParams();

        /**
         * Arguments go in the order goods, campus, student, parent; swapping two strings still
         * compiles but stores the ids in the wrong fields.
         */
        public Builder goodsId(String goodsId, String campusId, String studentId, String parentId) {
            params.goods_id = goodsId;
            params.campus_id = campusId;
            params.student_id = studentId;
            params.parent_id = parentId;
            return this;
        }

        public Builder pageInfo(int currPage, int pageSize) {
            // For example, pageInfo(1, 10) stores "1" and "10".
            params.curr_page = currPage + "";
            params.page_size = pageSize + "";
            return this;
        }

        public GoodsPackagesListParams build() {
            return params;
        }

        @Override
        public GoodsPackagesListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
