/*
 * Holds city_id, lat, lng and parent_id, each set by its own builder method on one shared object.
 * build returns that object, and buildWithMerchantId first writes the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class RecommendGoodsParams extends BaseParams {
    private String city_id, lat, lng, parent_id;

    public static class Builder implements BaseBuilder<RecommendGoodsParams> {
        private final RecommendGoodsParams params = new RecommendGoodsParams();

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        /**
         * lat and lng are kept as the exact text given, with no range or format check, and stay
         * null if never set.
         */
        public Builder lat(String lat) {
            params.lat = lat;
            return this;
        }

        public Builder lng(String lng) {
            params.lng = lng;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public RecommendGoodsParams build() {
            return params;
        }

        @Override
        public RecommendGoodsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
