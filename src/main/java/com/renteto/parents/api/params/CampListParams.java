/*
 * Holds a page number, page size and campus id for a camp list query, plus the shared BaseParams
 * fields. The Builder takes the page values as ints and stores them as strings, so pageSize(20)
 * gives "20", and it returns its one instance from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class CampListParams extends BaseParams {
    private String curr_page;// 当前页数,注意参数类型
    private String page_size;// 每页的条数,注意参数类型
    private String  campus_id;// 校区id

    public CampListParams() {
    }

    public static class Builder implements BaseBuilder<CampListParams> {
        private List<String> exam_level_id;
        private String exam_speciality_id;
        private final CampListParams params;

        public Builder() {
            params = new CampListParams();
        }

        public Builder currPage(int currPage) {
            params.curr_page = currPage + "";
            return this;
        }

        public Builder pageSize(int pageSize) {
            params.page_size = pageSize + "";
            return this;
        }

        public Builder campus_id(String campus_id) {
            params.campus_id = campus_id;
            return this;
        }

        public CampListParams build() {
            return params;
        }

        @Override
        public CampListParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
