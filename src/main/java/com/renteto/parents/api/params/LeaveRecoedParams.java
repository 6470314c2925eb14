/*
 * Holds a student id and paging for a leave-record list through a chained Builder. That Builder
 * turns page numbers into strings and returns one shared instance.
 */
package com.renteto.parents.api.params;

public class LeaveRecoedParams extends BaseParams {
    private String student_id;
    private String curr_page;
    private String page_size;

    public static class Builder implements BaseBuilder<LeaveRecoedParams> {
        private final LeaveRecoedParams params;

        public Builder() {
            this.params = new LeaveRecoedParams();
        }

        /**
         * Converts the int to a string; for example, 1 becomes "1". Zero and negatives pass
         * through unchecked.
         */
        public Builder currPage(int curr_page){
            params.curr_page = curr_page+"";
            return this;
        }

        /**
         * Same conversion as currPage; for example, a size of 20 is stored as "20".
         */
        public Builder pageSize(int page_size){
            params.page_size = page_size+"";
            return this;
        }

        public Builder studentId(String student_id){
            params.student_id = student_id;
            return this;
        }

        public LeaveRecoedParams build(){
            return params;
        }

        /**
         * Writes the inherited merchant_id and returns the same instance as build.
         */
        @Override
        public LeaveRecoedParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
