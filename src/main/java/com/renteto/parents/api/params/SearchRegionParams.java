/*
 * Holds city_id and type for a region search. Each is set by its own builder method on one shared
 * object, and whichever is skipped stays null. Both build methods return that object.
 */
package com.renteto.parents.api.params;

public class SearchRegionParams extends BaseParams {
    private String city_id, type;

    public static class Builder implements BaseBuilder<SearchRegionParams> {
        private final SearchRegionParams params = new SearchRegionParams();

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public SearchRegionParams build() {
            return params;
        }

        @Override
        public SearchRegionParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
