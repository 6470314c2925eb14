/*
 * Describes a new order through its student, goods, campus, activity, parent, coupon, plate,
 * record, grade, status and course values, plus group amounts and a group size. The fields are
 * public, so they can be read or set directly as well as through the Builder. The Builder's
 * chained setters mutate one shared instance, which build or buildWithMerchantId returns. Setter
 * names mix snake case and camel case, but each one writes the field with the matching snake case
 * name.
 */
package com.renteto.parents.api.params;

public class AddNewOrderParams extends BaseParams {
    /**
     * Public and mutable: values placed here directly bypass the builder and are kept as they are.
     */
    public String student_id;
    public String student_name;
    public String goods_id;
    public String campus_id;
    public String activity_id;
    public String parent_id;
    public String coupon_id;
    public String plate_id;
    public String online_type;
    public String record_id;
    public String student_status;
    public String course_type;
    public String from_limit;
    public String valid_end_time;
    public String grade_id;
    public String is_promoter;
    /**
     * The two group amounts and group_num are plain strings; nothing here ties them together or
     * checks them.
     */
    public String group_one_amount;
    public String group_two_amount;
    public String group_num;

    public static class Builder implements BaseBuilder<AddNewOrderParams> {
        /**
         * One instance per builder, so calling build twice returns the same object.
         */
        private final AddNewOrderParams params = new AddNewOrderParams();

        public Builder plate_id(String plate_id) {
            params.plate_id = plate_id;
            return this;
        }

        public Builder from_limit(String fromLimit) {
            params.from_limit = fromLimit;
            return this;
        }

        public Builder online_type(String onlineType) {
            params.online_type = onlineType;
            return this;
        }

        public Builder group_num(String group_num) {
            params.group_num = group_num;
            return this;
        }

        public Builder valid_end_time(String validEndTime) {
            params.valid_end_time = validEndTime;
            return this;
        }

        public Builder student_status(String studentStatus) {
            params.student_status = studentStatus;
            return this;
        }

        public Builder course_type(String courseType) {
            params.course_type = courseType;
            return this;
        }

        public Builder activity_id(String activityId) {
            params.activity_id = activityId;
            return this;
        }


        public Builder campus_id(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public Builder grade_id(String gradeId) {
            params.grade_id = gradeId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder is_promoter(String isPromoter) {
            params.is_promoter = isPromoter;
            return this;
        }

        public Builder group_one_amount(String group_one_amount) {
            params.group_one_amount = group_one_amount;
            return this;
        }

        public Builder record_id(String record_id) {
            params.record_id = record_id;
            return this;
        }

        public Builder couponId(String couponId) {
            params.coupon_id = couponId;
            return this;
        }

        public Builder group_two_amount(String group_two_amount) {
            params.group_two_amount = group_two_amount;
            return this;
        }


        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }


        public Builder studentName(String studentName) {
            params.student_name = studentName;
            return this;
        }

        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }

        public AddNewOrderParams build() {
            return params;
        }

        @Override
        public AddNewOrderParams buildWithMerchantId(String merchantId) {
            // Stamps merchant_id from BaseParams onto the shared instance before returning it,
            // replacing any earlier value.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
