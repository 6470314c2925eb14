/*
 * Carries a student id and a search text for a course search request. The nested Builder sets them
 * on one shared instance, and buildWithMerchantId() also fills the inherited merchant id before
 * returning it.
 */
package com.renteto.parents.api.params;

public class SearchCourseParams extends BaseParams{

    private String student_id;

    private String search;

    public static class Builder implements BaseBuilder<SearchCourseParams>{

        private final SearchCourseParams params = new SearchCourseParams();

        public Builder(){

        }

        public SearchCourseParams build() {
            return params;
        }

        public Builder studentId(String studentId){
            params.student_id = studentId;
            return this;
        }

        /**
         * The text is stored exactly as given, with no trimming.
         */
        public Builder search(String search){
            params.search = search;
            return this;
        }

        @Override
        public SearchCourseParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
