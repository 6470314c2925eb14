/*
 * Builds a campus search as private conditions and paging maps, filled by the nested Builder. Both
 * build() and buildWithMerchantId() always add merchant_id to conditions. build() takes the value
 * from ApiConfig, while buildWithMerchantId() takes the caller's value and also sets the inherited
 * field.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class SearchCampusParams extends BaseParams{

    private Map<String, String> conditions;

    private Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<SearchCampusParams>{

        private final SearchCampusParams params = new SearchCampusParams();

        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder cityId(String cityId) {
            params.conditions.put("city_id", cityId);
            return this;
        }

        public Builder location(String lng, String lat) {
            params.conditions.put("lng", lng);
            params.conditions.put("lat", lat);
            return this;
        }

        public Builder nearby(String nearByDistance) {
            params.conditions.put("nearby", nearByDistance);
            return this;
        }

        public Builder districtId(String districtId) {
            params.conditions.put("district_id", districtId);
            return this;
        }

        public Builder category(String categoryId) {
            params.conditions.put("category", categoryId);
            return this;
        }

        public Builder sort(String sort) {
            params.conditions.put("sort", sort);
            return this;
        }

        public Builder campusName(String campusName) {
            params.conditions.put("campus_name", campusName);
            return this;
        }

        /**
         * Despite its name this sets both paging entries: currPage(2, 15) stores curr_page "2" and
         * page_size "15".
         */
        public Builder currPage(int currPage,int pageSize){
            params.page_infos.put("page_size",""+pageSize);
            params.page_infos.put("curr_page",""+currPage);
            return this;
        }

        /**
         * Runs on every build, so merchant_id in conditions always reflects ApiConfig at build
         * time. Calling build() twice writes the same key again rather than adding one.
         */
        public SearchCampusParams build() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }


        @Override
        public SearchCampusParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            params.conditions.put("merchant_id", merchant_id);
            return params;
        }
    }
}
