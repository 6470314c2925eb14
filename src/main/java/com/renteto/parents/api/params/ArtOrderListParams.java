/*
 * Describes an order list request by parent, student, campus, course type, goods, class type and a
 * from_limit value, together with the shared BaseParams fields. All seven fields are public, so
 * code can also set them directly; the Builder offers a chained setter for each and returns its
 * single instance.
 */
package com.renteto.parents.api.params;

public class ArtOrderListParams extends BaseParams {
    public String parent_id,student_id,campus_id,course_type,goods_id, class_type,from_limit;

    public ArtOrderListParams() {
    }

    public static class Builder implements BaseBuilder<ArtOrderListParams>{
        private final ArtOrderListParams params;

        public Builder() {
            params =new ArtOrderListParams();
        }

        public Builder campus_id(String campus_id){
            params.campus_id = campus_id;
            return this;
        }

        public Builder parent_id(String parent_id){
            params.parent_id = parent_id;
            return this;
        }

        public Builder course_type(String course_type){
            params.course_type = course_type;
            return this;
        }

        public Builder from_limit(String from_limit){
            params.from_limit = from_limit;
            return this;
        }

        /**
         * goodsId and studentId use camel-case names, while the other setters copy the field
         * names; each still writes exactly the matching field.
         */
        public Builder goodsId(String goods_id) {
            params.goods_id = goods_id;
            return this;
        }

        public Builder class_type(String class_type){
            params.class_type = class_type;
            return this;
        }

        public Builder studentId(String student_id) {
            params.student_id = student_id;
            return this;
        }

        public ArtOrderListParams build() {
            return params;
        }

        @Override
        public ArtOrderListParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
