/*
 * Holds a city id and paging values for a list of teachers; the Builder takes the page number and
 * size as ready-made strings and returns its one instance.
 */
package com.renteto.parents.api.params;

public class ExcellentTeacherListParams extends BaseParams {
    private String city_id, curr_page, page_size;

    public static class Builder implements BaseBuilder<ExcellentTeacherListParams> {
        private final ExcellentTeacherListParams params = new ExcellentTeacherListParams();

        public Builder cityId(String cityId) {
            params.city_id = cityId;
            return this;
        }

        /**
         * Unlike the int pageInfo methods of other params, this takes a string as given, so the
         * caller formats the number, e.g. "1" and "10".
         */
        public Builder curr_page(String currPage) {
            params.curr_page = currPage;
            return this;
        }

        public Builder page_size(String pageSize) {
            params.page_size = pageSize;
            return this;
        }

        public ExcellentTeacherListParams build() {
            return params;
        }

        @Override
        public ExcellentTeacherListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
