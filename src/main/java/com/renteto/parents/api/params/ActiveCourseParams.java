/*
 * Holds student, status, type, campus and grade values as strings. A chained Builder fills them,
 * and its build or buildWithMerchantId returns the single instance it has been mutating. A field
 * stays null unless its setter is called.
 */
package com.renteto.parents.api.params;

public class ActiveCourseParams extends BaseParams {

    private String student_id;
    private String student_status;
    private String type;
    private String campus_id;
    private String grade_id;

    public static class Builder implements BaseBuilder<ActiveCourseParams> {
        private final ActiveCourseParams params = new ActiveCourseParams();

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }


        /**
         * Named after the field rather than in camel case like the other setters; it sets
         * student_status.
         */
        public Builder student_status(String studentStatus) {
            params.student_status = studentStatus;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public Builder gradeId(String gradeId) {
            params.grade_id = gradeId;
            return this;
        }


        public ActiveCourseParams build() {
            return params;
        }

        @Override
        public ActiveCourseParams buildWithMerchantId(String merchantId) {
            // Adds merchant_id from BaseParams to the same instance, so a later call to build
            // returns it with the merchant id still set.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
