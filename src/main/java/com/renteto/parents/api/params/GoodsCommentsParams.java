/*
 * Keeps comment filters and paging in two string maps instead of fixed fields. The Builder
 * constructor makes the params and both maps; each filter setter puts one key into conditions,
 * pageInfo puts two keys into page_infos, and build returns that same instance.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Comments of a course, a campus or a teacher. Filters go into conditions and paging into
 * page_infos; both maps exist from construction.
 */
public class GoodsCommentsParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<GoodsCommentsParams> {
        private final GoodsCommentsParams params;

        public Builder() {
            // The maps are created here, so a GoodsCommentsParams made directly with new has both
            // maps null.
            params = new GoodsCommentsParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder goodsId(String goodsId) {
            // Put replaces an earlier value under the same key, so calling goodsId twice keeps
            // only the second id.
            params.conditions.put("goods_id", goodsId);
            return this;
        }

        public Builder campusId(String campusId) {
            params.conditions.put("campus_id", campusId);
            return this;
        }

        public Builder teacherId(String teacherId) {
            params.conditions.put("teacher_id", teacherId);
            return this;
        }

        public Builder type(String type) {
            params.conditions.put("type", type);
            return this;
        }

        public Builder pageInfo(int currPage, int pageSize) {
            // The ints become decimal strings: pageInfo(2, 20) stores curr_page "2" and page_size
            // "20".
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        public GoodsCommentsParams build() {
            return params;
        }

        @Override
        public GoodsCommentsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
