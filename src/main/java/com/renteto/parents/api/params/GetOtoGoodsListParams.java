/*
 * Builds a one-to-one course-list query as two string maps: filter conditions and page
 * information. The Builder creates both maps in its constructor and fills them with fixed keys. It
 * returns the single params object from build or from buildWithMerchantId.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Oto课程列表参数
 */

public class GetOtoGoodsListParams extends BaseParams {

    /**
     * Keys are fixed names such as "grade" and "category_ids"; a null argument is stored as a null
     * value under its key.
     */
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    /**
     * grade 学生年级；
     * category_ids 课程类别列表；
     * teaching_mode 授课模式；
     * parent_id 家长id
     * fuzzy_query 课程名称，模糊查询
     * merchant_id 商户id
     */
    public static class Builder implements BaseBuilder<GetOtoGoodsListParams> {
        private final GetOtoGoodsListParams params;

        /**
         * Creates both maps up front so getOtoGoodsList and pageInfo can put into them without
         * null checks.
         */
        public Builder() {
            this.params = new GetOtoGoodsListParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * Puts all six condition keys on each call, overwriting earlier values for the same keys.
         */
        public Builder getOtoGoodsList(String grade,
                                    String category_ids,
                                    String teaching_mode,
                                    String parent_id,
                                    String fuzzy_query) {
            params.conditions.put("grade", grade);
            params.conditions.put("category_ids", category_ids);
            params.conditions.put("parent_id", parent_id);
            params.conditions.put("fuzzy_query", fuzzy_query);
            params.conditions.put("teaching_mode", teaching_mode);
            // Copies the merchant_id field as it stands when this runs. A later
            // buildWithMerchantId changes only the field, not this map entry.
            params.conditions.put("merchant_id", params.merchant_id);
            return this;
        }

        /**
         * Stores the numbers as strings; for example, page 1 with size 10 gives "1" and "10".
         */
        public Builder pageInfo(int curr_page, int page_size) {
            params.page_infos.put("curr_page", curr_page + "");
            params.page_infos.put("page_size", page_size + "");
            return this;
        }

        public GetOtoGoodsListParams build() {
            return params;
        }

        /**
         * Sets the merchant_id field of the params object; the conditions map is not touched here.
         */
        @Override
        public GetOtoGoodsListParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }

        public Builder parentId(String parent_id) {
            return this;
        }
    }
}
