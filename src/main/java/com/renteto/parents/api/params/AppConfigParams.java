/*
 * Wraps a single is_allied_school flag, passed as a string, with the shared BaseParams fields; the
 * Builder sets it and returns its one instance.
 */
package com.renteto.parents.api.params;

public class AppConfigParams extends BaseParams {
    private String is_allied_school;

    public static class Builder implements BaseBuilder<AppConfigParams> {
        private final AppConfigParams params;

        public Builder() {
            params = new AppConfigParams();
        }

        public AppConfigParams build() {
            return params;
        }

        public Builder isAlliedSchool(String isAlliedSchool) {
            params.is_allied_school = isAlliedSchool;
            return this;
        }

        /**
         * Replaces the merchant value that BaseParams filled in and leaves is_allied_school as
         * set.
         */
        @Override
        public AppConfigParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
