/*
 * Collects coordinates, a city id, a type and student and parent ids for a city-and-campus lookup
 * through a chained Builder. The Builder creates one params object in its constructor. Each setter
 * writes one field and returns the Builder. build or buildWithMerchantId then hands back that same
 * object, not a copy.
 */
package com.renteto.parents.api.params;

/**
 * 城市以及对应校区
 */

public class CityAndCampusParams extends BaseParams {
    /**
     * Fields are public, so code outside the Builder can also read or overwrite them after build.
     */
    public String lng;
    public String lat;
    /**
     * The Builder's setter names mix snake_case (city_id, parent_id) with camelCase (studentId);
     * each writes the snake_case field of the same meaning.
     */
    public String city_id;
    public String type;
    public String student_id;
    public String parent_id;


    public static class Builder implements BaseBuilder<CityAndCampusParams> {
        private final CityAndCampusParams params;

        public Builder() {
            this.params = new CityAndCampusParams();
        }

        public Builder lng(String lng) {
            params.lng = lng;
            return this;
        }

        public Builder lat(String lat) {
            params.lat = lat;
            return this;
        }

        public Builder city_id(String city_id) {
            params.city_id = city_id;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public Builder studentId(String student_id) {
            params.student_id = student_id;
            return this;
        }

        /**
         * Writes the brand_id field inherited from BaseParams; no brand field is declared in this
         * class.
         */
        public Builder brand_id(String brand_id) {
            params.brand_id = brand_id;
            return this;
        }

        public Builder parent_id(String parent_id) {
            params.parent_id = parent_id;
            return this;
        }

        /**
         * Sets the inherited merchant_id and returns the same instance build would. Calling either
         * again returns that object with any later setter changes included.
         */
        @Override
        public CityAndCampusParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }

        public CityAndCampusParams build() {
            return params;
        }
    }
}
