/*
 * Holds parent and student ids with paging for a course list. A chained Builder turns page numbers
 * into strings and returns its one instance from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class MyArtCourseParams extends BaseParams {
    private String parent_id;
    private String student_id;
    private String curr_page;
    private String page_size;

    public static class Builder implements BaseBuilder<MyArtCourseParams> {
        private final MyArtCourseParams params;

        public Builder() {
            this.params = new MyArtCourseParams();
        }

        /**
         * Stores the page as a string; for example, 3 becomes "3". Zero or negative values are not
         * rejected.
         */
        public Builder currPage(int curr_page) {
            params.curr_page = curr_page + "";
            return this;
        }

        /**
         * Same conversion for the size; for example, 10 is stored as "10".
         */
        public Builder pageSize(int page_size) {
            params.page_size = page_size + "";
            return this;
        }


        public Builder parentId(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        public Builder studentId(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public MyArtCourseParams build() {
            return params;
        }

        /**
         * Sets the inherited merchant_id and returns the shared params object.
         */
        @Override
        public MyArtCourseParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
