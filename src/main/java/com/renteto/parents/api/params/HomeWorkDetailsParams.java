/*
 * Holds a status, a homework id and a student id for a homework detail request; the Builder sets
 * each one into one instance that both build methods return.
 */
package com.renteto.parents.api.params;

public class HomeWorkDetailsParams extends BaseParams {
    private String status, homework_id, student_id;

    public static class Builder implements BaseBuilder<HomeWorkDetailsParams> {
        private final HomeWorkDetailsParams params = new HomeWorkDetailsParams();

        public Builder status(String status) {
            // Status is an unchecked string, stored as given.
            params.status = status;
            return this;
        }

        public Builder homework_id(String homeworkId) {
            params.homework_id = homeworkId;
            return this;
        }

        public Builder student_id(String studentId) {
            params.student_id = studentId;
            return this;
        }

        public HomeWorkDetailsParams build() {
            return params;
        }

        @Override
        public HomeWorkDetailsParams buildWithMerchantId(String merchantId) {
            // Any merchant id set earlier on the instance is overwritten.
            params.merchant_id = merchantId;
            return params;
        }
    }
}
