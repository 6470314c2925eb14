/*
 * Carries campus list filters by type, city, district and teacher, with the shared BaseParams
 * fields. The Builder sets each filter with one call on a single instance; any filter never set
 * stays null, and build returns that same instance each time.
 */
package com.renteto.parents.api.params;

public class CampusListEasyParams extends BaseParams {
    private String type;
    private String city_id;
    private String district_id;
    private String teacher_id;

    public CampusListEasyParams() {
    }

    public static class Builder implements BaseBuilder<CampusListEasyParams> {
        private final CampusListEasyParams params;

        public Builder() {
            params = new CampusListEasyParams();
        }

        public CampusListEasyParams build() {
            return params;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        public Builder districtId(String districtId) {
            params.district_id = districtId;
            return this;
        }

        /**
         * Can be combined with the location filters on the same request, since nothing here makes
         * them exclusive.
         */
        public Builder teacherId(String teacherId) {
            params.teacher_id = teacherId;
            return this;
        }

        @Override
        public CampusListEasyParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
