/*
 * Assembles teacher search filters: setters put string values into conditions under keys such as
 * name, district_id and city_id, and pageInfo writes paging into page_infos. Both build paths add
 * a merchant_id key to conditions. build takes the value from ApiConfig, and buildWithMerchantId
 * takes the caller's value and also sets the inherited field. Each build method returns the
 * builder's single params object.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class TeachersParams extends BaseParams {

    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<TeachersParams> {
        private final TeachersParams params = new TeachersParams();

        /**
         * Both maps exist before any setter runs, so setters and build can put into them directly.
         */
        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder name(String value) {
            params.conditions.put("name", value);
            return this;
        }

        public Builder districtId(String value) {
            params.conditions.put("district_id", value);
            return this;
        }

        public Builder categoryId(String value) {
            params.conditions.put("category_id", value);
            return this;
        }

        public Builder gradeId(String value) {
            params.conditions.put("grade_id", value);
            return this;
        }

        public Builder sex(String value) {
            params.conditions.put("sex", value);
            return this;
        }

        public Builder seniority(String value) {
            params.conditions.put("seniority", value);
            return this;
        }

        public Builder campusId(String value) {
            params.conditions.put("campus_id", value);
            return this;
        }


        public Builder cityId(String value) {
            params.conditions.put("city_id", value);
            return this;
        }

        /**
         * Example: pageInfo(3, 15) stores "3" and "15". A later build does not reset these
         * entries.
         */
        public Builder pageInfo(int currPage,int pageSize) {
            params.page_infos.put("curr_page", currPage+"");
            params.page_infos.put("page_size", pageSize+"");
            return this;
        }

        /**
         * Always adds the configured merchant to conditions. No setter in this builder writes
         * merchant_id there; buildWithMerchantId adds the given one.
         */
        public TeachersParams build() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        @Override
        public TeachersParams buildWithMerchantId(String merchant_id) {

            // Calling build on the same builder afterwards would replace this conditions entry
            // with the ApiConfig value, since both methods write the same key, while the inherited
            // field would keep this value.
            params.merchant_id = merchant_id;
            params.conditions.put("merchant_id", merchant_id);
            return params;
        }
    }
}
