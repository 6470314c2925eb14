/*
 * Collects paging, campus, level and speciality filters for an exam list query, plus the shared
 * BaseParams fields. The nested Builder writes every value into the one ArtExamParams it creates,
 * turning page number and size from int to string, and returns that instance from build or
 * buildWithMerchantId.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class ArtExamParams extends BaseParams {
    private String curr_page;// 当前页数,注意参数类型
    private String page_size;// 每页的条数,注意参数类型
    private String campus_id;// 校区id
    private String exam_level_id;//级别ID
    private String exam_speciality_id;
    public ArtExamParams() {
    }



    public static class Builder implements BaseBuilder<ArtExamParams> {
        private List<String> exam_level_id;
        private String exam_speciality_id;
        private final ArtExamParams params;

        public Builder() {
            params = new ArtExamParams();
        }

        public Builder exam_speciality_id(String exam_speciality_id){
            params.exam_speciality_id=exam_speciality_id;
            return this;
        }

        /**
         * Stores one level id as a string, since the params field holds a single value.
         */
        public Builder exam_level_id(String exam_level_id){
            params.exam_level_id=exam_level_id;
            return this;
        }

        /**
         * currPage(1) stores "1"; the value is not checked against zero or negatives.
         */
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

        public ArtExamParams build() {
            return params;
        }

        @Override
        public ArtExamParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
