/*
 * Holds order status, paging, and parent and student ids for an order list request. The nested
 * Builder fills them into one shared instance.
 */
package com.renteto.parents.api.params;

public class ParentOrdersParams extends BaseParams{

    private String status;
    private String curr_page;
    private String page_size;
    private String parent_id;
    private String student_id;

    public static class Builder implements BaseBuilder<ParentOrdersParams> {
        private final ParentOrdersParams params = new ParentOrdersParams();

        /**
         * Each numeric setter turns its int into decimal text, e.g. status(2) stores "2" and
         * pageSize(10) stores "10". No range check is made.
         */
        public Builder currPage(int currPage) {
            params.curr_page = currPage + "";
            return this;
        }

        public Builder pageSize(int pageSize) {
            params.page_size = pageSize + "";
            return this;
        }

        public Builder status(int status) {
            params.status = status + "";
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

        public ParentOrdersParams build() {
            return params;
        }

        @Override
        public ParentOrdersParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
