/*
 * Builds a timetable query with month, parent, student and date filters in conditions. There is no
 * paging setter: build fixes page 1 with a page size of 65535, while the two merchant builders
 * leave page_infos empty. builderWithDefaultMerchantId writes the ApiConfig merchant into
 * conditions, and buildWithMerchantId writes the given one into both conditions and the inherited
 * field. Each build method returns the builder's single params object.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class TimeTableParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<TimeTableParams> {
        private final TimeTableParams params = new TimeTableParams();

        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        // Requests everything on a single page
        public TimeTableParams build() {
            // The paging values are strings because page_infos maps String to String; this path
            // adds no merchant_id.
            params.page_infos.put("curr_page","1");
            params.page_infos.put("page_size", "65535");
            return params;
        }

        public Builder currentMonth(String value) {
            params.conditions.put("current_month", value);
            return this;
        }

        public Builder parentId(String value) {
            params.conditions.put("parent_id", value);
            return this;
        }

        public Builder studentId(String value) {
            params.conditions.put("student_id", value);
            return this;
        }

        public Builder openDate(String value) {
            params.conditions.put("open_date", value);
            return this;
        }


        /**
         * Unlike build, this path adds no curr_page or page_size entries.
         */
        public TimeTableParams builderWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        @Override
        public TimeTableParams buildWithMerchantId(String merchant_id) {
            // The same value goes into conditions and, below, into the inherited field.
            params.conditions.put("merchant_id", merchant_id);

            params.merchant_id = merchant_id;
            return params;
        }
    }
}
