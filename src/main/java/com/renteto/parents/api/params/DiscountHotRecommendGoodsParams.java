/*
 * Builds a request from a city id and a position, using chained setters on one shared instance
 * that build returns.
 */
package com.renteto.parents.api.params;

public class DiscountHotRecommendGoodsParams extends BaseParams {
    /**
     * lat and lng are kept as the caller's strings; nothing parses them or checks their range, and
     * fields that are never set stay null.
     */
    private String city_id, lat, lng;

    public static class Builder implements BaseBuilder<DiscountHotRecommendGoodsParams> {
        private final DiscountHotRecommendGoodsParams params = new DiscountHotRecommendGoodsParams();

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        public Builder lat(String lat) {
            params.lat = lat;
            return this;
        }

        public Builder lng(String lng) {
            params.lng = lng;
            return this;
        }

        public DiscountHotRecommendGoodsParams build() {
            return params;
        }

        @Override
        public DiscountHotRecommendGoodsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
