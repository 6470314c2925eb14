/*
 * Holds a campus id and paging for a list request through a chained Builder. The Builder stores
 * page numbers as strings and returns one shared instance.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class MatcheListParams extends BaseParams {
    private String campus_id;
    private String curr_page;
    private String page_size;


    public static class Builder implements BaseBuilder<MatcheListParams> {

        /**
         * The Builder's other two fields are never copied into params, so only campus_id and
         * paging reach the built object.
         */
        private final MatcheListParams params;
        private List<String> exam_level_id;
        private String exam_speciality_id;

        public Builder() {
            this.params = new MatcheListParams();
        }

        /**
         * Converts the int to a string; for example, 2 becomes "2", with no range check.
         */
        public Builder currPage(int curr_page) {
            params.curr_page = curr_page + "";
            return this;
        }

        public Builder pageSize(int page_size) {
            params.page_size = page_size + "";
            return this;
        }


        public Builder campus_id(String campus_id) {
            params.campus_id = campus_id;
            return this;
        }

        public MatcheListParams build() {
            return params;
        }

        /**
         * Adds merchant_id to the inherited field and returns the same instance build would.
         */
        @Override
        public MatcheListParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
