/*
 * Builds an audition query as two maps instead of one field per filter: conditions holds the
 * filters and page_infos holds the paging. The Builder constructor creates both maps, so setters
 * can put into them right away. builderWithDefaultMerchantId() and buildWithMerchantId() also put
 * a merchant id into conditions.
 */
package com.renteto.parents.api.params;

import com.renteto.parents.api.ApiConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParentAuditionsParams extends BaseParams{

    /**
     * Values are Object so that status can hold a whole list while parent_id and merchant_id hold
     * strings.
     */
    public Map<String, Object> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<ParentAuditionsParams> {

        private final ParentAuditionsParams params = new ParentAuditionsParams();

        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public ParentAuditionsParams build() {
            return params;
        }

        public Builder parentId(String parentId) {
            params.conditions.put("parent_id", parentId);
            return this;
        }

        public Builder status(List<String> status) {
            params.conditions.put("status", status);
            return this;
        }

        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }


        /**
         * Puts the configured merchant id only into conditions and leaves the inherited
         * merchant_id field unset, unlike buildWithMerchantId().
         */
        public ParentAuditionsParams builderWithDefaultMerchantId() {
            params.conditions.put("merchant_id", ApiConfig.getMerchantId());
            return params;
        }

        @Override
        public ParentAuditionsParams buildWithMerchantId(String merchant_id) {
            params.conditions.put("merchant_id", merchant_id);
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
