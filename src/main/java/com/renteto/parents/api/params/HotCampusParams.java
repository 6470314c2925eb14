/*
 * Holds a city id and string paging values for a campus list, gathered by a Builder into one
 * instance.
 */
package com.renteto.parents.api.params;

public class HotCampusParams extends BaseParams {
    private String city_id, curr_page, page_size;

    public static class Builder implements BaseBuilder<HotCampusParams> {
        private final HotCampusParams params = new HotCampusParams();

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        /**
         * Paging comes in as strings, so the caller formats the numbers; e.g. curr_page("2")
         * stores "2" as is, with no range check.
         */
        public Builder curr_page(String currPage) {
            params.curr_page = currPage;
            return this;
        }

        public Builder page_size(String pageSize) {
            params.page_size = pageSize;
            return this;
        }

        public HotCampusParams build() {
            return params;
        }

        @Override
        public HotCampusParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
