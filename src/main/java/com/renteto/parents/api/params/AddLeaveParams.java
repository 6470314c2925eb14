/*
 * Holds a leave request for a student, all as strings: goods, reason, start and end dates,
 * business type, lesson ids and a creation value. The Builder creates one instance in its
 * constructor, chained setters fill it, and build or buildWithMerchantId returns that instance.
 * Fields never set stay null.
 */
package com.renteto.parents.api.params;

/**
 * 请假
 */

public class AddLeaveParams extends BaseParams {

    private String student_id;
    private String goods_id;
    private String reason;
    private String start_date;
    private String end_date;
    private String business_type;
    /**
     * A single string, so several lesson ids must reach the builder already combined into one
     * value.
     */
    private String lesson_ids;
    private String created;

    public static class Builder implements BaseBuilder<AddLeaveParams> {
        private final AddLeaveParams params;

        public Builder() {
            params = new AddLeaveParams();
        }


        public AddLeaveParams build() {
            // Returns the live instance without checks; no field is required, so an untouched
            // builder yields an object whose fields here are all null.
            return params;
        }


        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }


        public Builder goodsId(String goodsId) {
            params.goods_id = goodsId;
            return this;
        }


        public Builder reason(String reason) {
            params.reason = reason;
            return this;
        }


        public Builder startDate(String startDate) {
            params.start_date = startDate;
            return this;
        }


        public Builder endDate(String endDate) {
            params.end_date = endDate;
            return this;
        }


        public Builder businessType(String businessType) {
            params.business_type = businessType;
            return this;
        }


        public Builder lessonIds(String lessonIds) {
            params.lesson_ids = lessonIds;
            return this;
        }


        public Builder created(String created) {
            params.created = created;
            return this;
        }

        @Override
        public AddLeaveParams buildWithMerchantId(String merchantId) {
            // Only this path sets merchant_id; build leaves that inherited field unchanged.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
