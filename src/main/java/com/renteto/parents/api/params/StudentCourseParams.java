/*
 * Collects filters for a student course query as string pairs in conditions, and paging in
 * page_infos. The Builder fills both maps on one params object and returns that same object from
 * every build method, so setter calls made after a build still change the returned object. The
 * merchant goes into conditions either from ApiConfig or from the caller, and buildWithMerchantId
 * also sets the inherited merchant_id field.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class StudentCourseParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<StudentCourseParams> {
        private final StudentCourseParams params = new StudentCourseParams();

        /**
         * Both maps are created here so every setter can put into them without a null check;
         * calling build() with no setters yields two empty maps.
         */
        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public StudentCourseParams build() {
            return params;
        }

        public Builder parentId(String value) {
            params.conditions.put("parent_id", value);
            return this;
        }

        public Builder studentId(String value) {
            params.conditions.put("student_id", value);
            return this;
        }

        public Builder courseStatus(String value) {
            // The course status value is stored under the key is_enforce.
            params.conditions.put("is_enforce", value);
            return this;
        }

        /**
         * Page numbers are stored as decimal strings, e.g. pageInfo(2, 20) gives curr_page "2" and
         * page_size "20"; a second call overwrites both keys.
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }


        public StudentCourseParams builderWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }
        @Override
        public StudentCourseParams buildWithMerchantId(String merchant_id) {
            params.conditions.put("merchant_id", merchant_id);

            params.merchant_id = merchant_id;
            return params;
        }
    }
}
