/*
 * Collects paging values and parent and student ids for a request. A fluent Builder fills one
 * AHandParams instance and hands it back from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class AHandParams extends BaseParams {

    private String curr_page;
    private String page_size;
    private String parent_id;
    private String student_id;

    public static class Builder implements BaseBuilder<AHandParams> {
        /**
         * Created once per builder; build returns this same object rather than a copy, so setters
         * called after build still change it.
         */
        private final AHandParams params;

        public Builder() {
            params = new AHandParams();
        }

        public Builder currPage(int currPage) {
            // The page number is kept as its decimal string, so currPage(2) stores "2"; pageSize
            // converts the same way.
            params.curr_page = currPage + "";
            return this;
        }


        public Builder pageSize(int pageSize) {
            params.page_size = pageSize + "";
            return this;
        }


        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }


        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public AHandParams build() {
            return params;
        }

        @Override
        public AHandParams buildWithMerchantId(String merchantId) {
            // Sets merchant_id, inherited from BaseParams, then returns the same instance that
            // build would.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
