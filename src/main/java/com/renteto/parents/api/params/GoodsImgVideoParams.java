/*
 * Holds a campus id and the page to fetch, with pageInfo turning int paging into the string fields
 * the params keep.
 */
package com.renteto.parents.api.params;

/**
 * Pictures and videos of one campus, page by page.
 */
public class GoodsImgVideoParams extends BaseParams {
    private String campus_id, curr_page, page_size;

    public static class Builder implements BaseBuilder<GoodsImgVideoParams> {
        private final GoodsImgVideoParams params = new GoodsImgVideoParams();

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public Builder pageInfo(int currPage, int pageSize) {
            // Concatenation gives decimal text, e.g. pageInfo(3, 15) stores "3" and "15"; zero or
            // negative values are kept as they are.
            params.curr_page = currPage + "";
            params.page_size = pageSize + "";
            return this;
        }

        public GoodsImgVideoParams build() {
            return params;
        }

        @Override
        public GoodsImgVideoParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
