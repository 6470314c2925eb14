/*
 * Holds the category, district, campus and city filters for a teacher list; each Builder method
 * sets one filter, and unset filters stay null in the single instance that build returns.
 */
package com.renteto.parents.api.params;

public class GoodsTeacherListParams extends BaseParams {
    private String category_id, district_id, campus_id, city_id;

    public static class Builder implements BaseBuilder<GoodsTeacherListParams> {
        private final GoodsTeacherListParams params = new GoodsTeacherListParams();

        public Builder categoryId(String categoryId) {
            params.category_id = categoryId;
            return this;
        }

        public Builder districtId(String districtId) {
            params.district_id = districtId;
            return this;
        }

        public Builder campusId(String campusId) {
            params.campus_id = campusId;
            return this;
        }

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        /**
         * Returns the Builder's own object, so calling a setter after build still alters the
         * returned params.
         */
        public GoodsTeacherListParams build() {
            return params;
        }

        @Override
        public GoodsTeacherListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
