/*
 * Holds paging, mode, parent and student values for a collection query, with the shared BaseParams
 * fields. The Builder takes page number and page size as ints and stores them as decimal strings,
 * which is the form the fields keep.
 */
package com.renteto.parents.api.params;

public class ArtCollectionParams extends BaseParams {

    private String curr_page;// 当前页数,注意参数类型
    private String page_size;// 每页的条数,注意参数类型
    private String mode;
    private String parent_id;
    private String student_id;

    public ArtCollectionParams() {
    }

    public static class Builder implements BaseBuilder<ArtCollectionParams> {
        private final ArtCollectionParams params;

        public Builder() {
            params = new ArtCollectionParams();
        }

        /**
         * Converts by string concatenation, so currPage(3) stores "3" and a negative number keeps
         * its sign; no range check is made.
         */
        public Builder currPage(int currPage) {
            params.curr_page = currPage + "";
            return this;
        }

        public Builder pageSize(int pageSize) {
            params.page_size = pageSize + "";
            return this;
        }

        public Builder mode(String mode){
            params.mode=mode;
            return this;
        }

        public Builder parentId(String parentId){
            params.parent_id=parentId;
            return this;
        }

        public Builder studentId(String studentId){
            params.student_id=studentId;
            return this;
        }

        public ArtCollectionParams build() {
            return params;
        }

        @Override
        public ArtCollectionParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }

}
