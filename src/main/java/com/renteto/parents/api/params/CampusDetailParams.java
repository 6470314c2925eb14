/*
 * Identifies a campus and a position for a campus detail query, along with the shared BaseParams
 * fields.
 */
package com.renteto.parents.api.params;

public class CampusDetailParams extends BaseParams {
    private String campus_id;
    private String lat;
    private String lng;

    public CampusDetailParams() {
    }

    public static class Builder implements BaseBuilder<CampusDetailParams> {
        private final CampusDetailParams params;

        public Builder() {
            params = new CampusDetailParams();
        }

        public CampusDetailParams build() {
            return params;
        }


        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        /**
         * Takes longitude first and latitude second, so lngLat("120.1", "30.2") stores lng "120.1"
         * and lat "30.2"; swapping the arguments swaps the stored values.
         */
        public Builder lngLat(String lng, String lat) {
            params.lng = lng;
            params.lat = lat;
            return this;
        }

        @Override
        public CampusDetailParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
