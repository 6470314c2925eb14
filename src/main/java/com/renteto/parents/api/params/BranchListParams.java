/*
 * Carries branch list filters: a latitude, a longitude, a search text, a student id and a type,
 * plus the shared BaseParams fields. Coordinates are kept as strings and passed through unchanged.
 * The Builder sets each one on its single instance and returns that instance.
 */
package com.renteto.parents.api.params;

public class BranchListParams extends BaseParams {
    private String lat;
    private String lng;
    private String search;
    private String student_id;
    private String type;

    public BranchListParams() {
    }

    public static class Builder implements BaseBuilder<BranchListParams> {
        private final BranchListParams params;

        public Builder() {
            params = new BranchListParams();
        }

        public BranchListParams build() {
            return params;
        }

        public Builder search(String search) {
            params.search = search;
            return this;
        }

        /**
         * lng and lat are set by separate calls, so either can be left null on its own.
         */
        public Builder lng(String lng) {
            params.lng = lng;
            return this;
        }

        public Builder lat(String lat) {
            params.lat = lat;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder studentId(String studentId) {
            params.student_id = studentId;
            return this;
        }

        @Override
        public BranchListParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
