/*
 * Carries the filters for a timetable open-date query: parent, student, month and date strings in
 * conditions, plus optional paging in page_infos. The Builder fills one params object. build
 * returns it as it is, builderWithDefaultMerchantId adds the ApiConfig merchant to conditions, and
 * buildWithMerchantId adds the given merchant to conditions only. The inherited merchant_id field
 * is left unset by every path.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class TimeTableOpenDateParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<TimeTableOpenDateParams> {
        private final TimeTableOpenDateParams params = new TimeTableOpenDateParams();

        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder parentId(String value) {
            params.conditions.put("parent_id", value);
            return this;
        }

        public Builder currentMonth(String value) {
            params.conditions.put("current_month", value);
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
         * Adds neither merchant_id nor paging; any filter that was never set is simply absent from
         * the maps.
         */
        public TimeTableOpenDateParams build() {
            return params;
        }

        /**
         * Example: pageInfo(1, 30) stores curr_page "1" and page_size "30" as strings.
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }


        public TimeTableOpenDateParams builderWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        @Override
        public TimeTableOpenDateParams buildWithMerchantId(String merchant_id) {
            // Only the conditions map receives the merchant here.
            params.conditions.put("merchant_id", merchant_id);

            return params;
        }
    }
}
