/*
 * Collects the fields of an order request through a chained Builder. Every setter writes into one
 * shared instance, and build or buildWithMerchantId returns that instance.
 */
package com.renteto.parents.api.params;

public class AddOtoOrderParams extends BaseParams {
    /**
     * All values are kept as the caller's strings without checks. In particular, money is not
     * parsed and is not compared with class_hour, so any total has to be worked out before it is
     * passed in.
     */
    private String parent_id, student_id, student_name, campus_id, oto_id, oto_son_id, teaching_mode, class_hour, money;

    public static class Builder implements BaseBuilder<AddOtoOrderParams> {
        private final AddOtoOrderParams params = new AddOtoOrderParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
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

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public Builder otoId(String otoId) {
            params.oto_id = otoId;
            return this;
        }

        public Builder otoSonId(String otoSonId) {
            params.oto_son_id = otoSonId;
            return this;
        }

        public Builder teachingMode(String teachingMode) {
            params.teaching_mode = teachingMode;
            return this;
        }

        public Builder classHour(String classHour) {
            params.class_hour = classHour;
            return this;
        }

        public Builder money(String money) {
            params.money = money;
            return this;
        }

        /**
         * Returns the same object each time with merchant_id untouched; the Builder can still
         * change it after this call.
         */
        public AddOtoOrderParams build() {
            return params;
        }

        @Override
        public AddOtoOrderParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
