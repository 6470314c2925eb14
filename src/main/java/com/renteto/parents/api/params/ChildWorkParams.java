/*
 * Sends child work filters and paging as two string maps, conditions and page_infos, in place of
 * flat fields, alongside the shared BaseParams fields. The Builder creates both maps in its
 * constructor, so neither is null on an instance it built, and each setter puts one key.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.Map;

public class ChildWorkParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public ChildWorkParams() {}


    public static class Builder implements BaseBuilder<ChildWorkParams> {
        private final ChildWorkParams params;

        public Builder() {
            params = new ChildWorkParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public ChildWorkParams build() {
            return params;
        }

        public Builder parentId(String parentId) {
            params.conditions.put("parent_id", parentId);
            return this;
        }

        public Builder studentId(String studentId) {
            params.conditions.put("student_id", studentId);
            return this;
        }

        public Builder status(String status) {
            params.conditions.put("status", status);
            return this;
        }

        /**
         * Stores both values as strings, so pageInfo(1, 10) puts "1" under curr_page and "10"
         * under page_size.
         */
        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", currPage +"");
            params.page_infos.put("page_size", pageSize +"");
            return this;
        }

        /**
         * Puts the ApiConfig merchant id inside conditions under merchant_id, whereas
         * buildWithMerchantId sets the inherited top-level merchant_id field and leaves conditions
         * untouched.
         */
        public ChildWorkParams buildWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        @Override
        public ChildWorkParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
