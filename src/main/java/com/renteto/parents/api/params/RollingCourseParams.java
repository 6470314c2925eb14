/*
 * Builds a course search as a conditions map of location, city, campus, name and category filters,
 * plus a paging map. The Builder constructor creates both maps before any setter runs. A merchant
 * id reaches the conditions map through merchantId() or buildWithDefaultMerchantId(), while
 * buildWithMerchantId() sets only the inherited field.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class RollingCourseParams extends BaseParams{

    public Map<String, Object> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<RollingCourseParams> {

        private final RollingCourseParams params = new RollingCourseParams();

        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder merchantId(String merchantId) {
            params.conditions.put("merchant_id", merchantId);
            return this;
        }

        public Builder campusId(String campusId) {
            params.conditions.put("campus_id", campusId);
            return this;
        }

        public Builder cityId(String cityId) {
            params.conditions.put("city_id", cityId);
            return this;
        }

        /**
         * Longitude and latitude are written together, so this call never leaves the map holding
         * one without the other.
         */
        public Builder lngLat(String lng, String lat) {
            params.conditions.put("lng", lng);
            params.conditions.put("lat", lat);
            return this;
        }

        public Builder courseName(String courseName) {
            params.conditions.put("course_name", courseName);
            return this;
        }

        /**
         * The distance is stored as the text passed in; no unit or range is applied here.
         */
        public Builder nearby(String nearByDistance) {
            params.conditions.put("nearby", nearByDistance);
            return this;
        }

        public Builder category(String categoryId) {
            params.conditions.put("category", categoryId);
            return this;
        }

        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        /**
         * Replaces any merchant_id put by merchantId() with the value from ApiConfig, so calling
         * this after merchantId() discards the earlier value.
         */
        public RollingCourseParams buildWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        public RollingCourseParams build() {
            return params;
        }

        @Override
        public RollingCourseParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
