/*
 * Holds parent, student, sub-order and goods ids for a course-situation query, set through a
 * chained Builder. The Builder's single params instance is created once and returned by build or
 * by buildWithMerchantId, which adds merchant_id first.
 */
package com.renteto.parents.api.params;

public class CourseSituationParams extends BaseParams {


    private String parent_id;
    private String student_id;
    /**
     * sub_order_id and goods_id are plain strings with no format check; an unset one stays null.
     */
    private String sub_order_id;
    private String goods_id;

    public static class Builder implements BaseBuilder<CourseSituationParams> {
        private final CourseSituationParams params;

        public Builder() {
            this.params = new CourseSituationParams();
        }

        public CourseSituationParams build() {
            return params;
        }

        public Builder parentId(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        public Builder studentId(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public Builder subOrderId(String sub_order_id) {
            params.sub_order_id = sub_order_id;
            return this;
        }

        public Builder goodsId(String goods_id) {
            params.goods_id = goods_id;
            return this;
        }

        /**
         * Writes the inherited merchant_id and returns the one shared params instance.
         */
        @Override
        public CourseSituationParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
