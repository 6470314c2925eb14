/*
 * Gathers the many optional string fields of an order request: student, goods, coupon, group
 * purchase amounts, campus, grade, city and promoter flags. The nested Builder writes each one
 * into a single shared instance, which build() or buildWithMerchantId() returns. Any field never
 * set stays null. Because the fields are public, code holding the built object can still change
 * them.
 */
package com.renteto.parents.api.params;

public class NewOrderListParams extends BaseParams {

    public String from_limit;
    public String parent_id;
    public String online_type;
    public String activity_id;
    public String plate_id;
    public String record_id;
    public String student_id;
    public String goods_id;
    public String coupon_id;
    public String group_num;
    public String group_one_amount;
    public String group_two_amount;
    public String course_type;
    public String grade_id;
    public String campus_id;
    public String valid_end_time;
    public String city_id;
    public String student_status;
    public String is_promoter;


    /**
     * Setter names match the field names one to one. Each takes the value as text and does no
     * parsing or validation, so an amount such as group_one_amount is passed exactly as given,
     * e.g. "19.90".
     */
    public static class Builder implements BaseBuilder<NewOrderListParams> {
        private final NewOrderListParams params = new NewOrderListParams();

        public Builder from_limit(String id) {
            params.from_limit = id;
            return this;
        }

        public Builder parent_id(String id) {
            params.parent_id = id;
            return this;
        }

        public Builder online_type(String id) {
            params.online_type = id;
            return this;
        }

        public Builder plate_id(String id) {
            params.plate_id = id;
            return this;
        }

        public Builder record_id(String id) {
            params.record_id = id;
            return this;
        }

        public Builder group_num(String id) {
            params.group_num = id;
            return this;
        }

        public Builder valid_end_time(String id) {
            params.valid_end_time = id;
            return this;
        }

        public Builder group_one_amount(String id) {
            params.group_one_amount = id;
            return this;
        }

        public Builder group_two_amount(String id) {
            params.group_two_amount = id;
            return this;
        }

        public Builder coupon_id(String id) {
            params.coupon_id = id;
            return this;
        }

        public Builder student_id(String id) {
            params.student_id = id;
            return this;
        }

        public Builder grade_id(String id) {
            params.grade_id = id;
            return this;
        }

        public Builder campus_id(String id) {
            params.campus_id = id;
            return this;
        }

        public Builder goods_id(String id) {
            params.goods_id = id;
            return this;
        }

        public Builder activity_id(String id) {
            params.activity_id = id;
            return this;
        }

        public Builder course_type(String course_type) {
            params.course_type = course_type;
            return this;
        }

        public Builder student_status(String student_status) {
            params.student_status = student_status;
            return this;
        }

        public Builder is_promoter(String is_promoter) {
            params.is_promoter = is_promoter;
            return this;
        }

        /**
         * brand_id has no field here; it is inherited from the base class along with merchant_id,
         * so this setter writes the parent's field.
         */
        public Builder brand_id(String brand_id) {
            params.brand_id = brand_id;
            return this;
        }

        public Builder city_id(String city_id) {
            params.city_id = city_id;
            return this;
        }

        /**
         * Returns the builder's own instance without copying and sets no merchant id.
         */
        public NewOrderListParams build() {
            return params;
        }

        @Override
        public NewOrderListParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
