/*
 * Holds coupon list filters and paging as public strings, set through the nested Builder. The
 * fields are public, so callers may also set them directly after building.
 */
package com.renteto.parents.api.params;

public class MyCouponParams extends BaseParams{
    public String student_id;
    public String goods_type;
    public String status;
    public String category_id;
    public String course_type_id;
    public String curr_page;
    public String page_size;
    public String usage;
    public String use_limit_amount;
    public String campus_id;      //校区id;

    /**
     * Setters assign into one params object created with the builder. build() returns it without
     * copying, so one builder yields one instance, and reusing the builder alters what was already
     * returned.
     */
    public static class Builder implements BaseBuilder<MyCouponParams> {
        private final MyCouponParams params = new MyCouponParams();

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public Builder goodsType(String goodsType) {
            params.goods_type = goodsType;
            return this;
        }

        public Builder status(String status) {
            params.status = status;
            return this;
        }

        public Builder usage(String usage) {
            params.usage = usage;
            return this;
        }

        public Builder useLimitAmount(String useLimitAmount) {
            params.use_limit_amount = useLimitAmount;
            return this;
        }

        public Builder campusId(String campusId){
            params.campus_id = campusId;
            return this;
        }

        public Builder categoryId(String categoryId) {
            params.category_id = categoryId;
            return this;
        }

        public Builder courseTypeId(String courseTypeId) {
            params.course_type_id = courseTypeId;
            return this;
        }

        /**
         * Page numbers are turned into decimal text by string concatenation, e.g. currPage(3)
         * stores "3". No range check is done, so 0 or negative values pass through unchanged.
         */
        public Builder currPage(int currPage) {
            params.curr_page = currPage + "";
            return this;
        }

        public Builder pageSize(int pageSize) {
            params.page_size = pageSize + "";
            return this;
        }

        public MyCouponParams build() {
            return params;
        }

        @Override
        public MyCouponParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }


}
