/*
 * Holds paging, parent, student and platform values for a benediction message query, with the
 * shared BaseParams fields. The Builder can set each value separately or, through getMessage, fill
 * the three ids together with a fixed first page of 9999 rows.
 */
package com.renteto.parents.api.params;

public class BenedictionParams extends BaseParams {
    private String curr_page;// 当前页数,注意参数类型
    private String page_size;// 每页的条数,注意参数类型
    private String parent_id;// 家长id
    private String student_id;// 学生id
    private String platform_id;

    public BenedictionParams() {
    }

    public static class Builder implements BaseBuilder<BenedictionParams> {
        private final BenedictionParams params;

        public Builder() {
            params = new BenedictionParams();
        }

        public Builder student_id(String student_id){
            params.student_id=student_id;
            return this;
        }

        public Builder parent_id(String parent_id){
            params.parent_id=parent_id;
            return this;
        }

        public Builder platform_id(String platform_id){
            params.platform_id=platform_id;
            return this;
        }

        public Builder currPage(int currPage) {
            params.curr_page = currPage + "";
            return this;
        }

        public Builder pageSize(int pageSize) {
            params.page_size = pageSize + "";
            return this;
        }

        /**
         * Sets curr_page to "1" and page_size to "9999" along with the ids, so the order of calls
         * matters: currPage(2) called before this is overwritten with "1", while currPage(2)
         * called after it keeps "2".
         */
        public Builder getMessage(String parent_id,String platform_id,String student_id){
            params.parent_id = parent_id;
            params.platform_id = platform_id;
            params.student_id = student_id;
            params.curr_page = "1";
            params.page_size = "9999";
            return this;
        }

        public BenedictionParams build() {
            return params;
        }

        @Override
        public BenedictionParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
