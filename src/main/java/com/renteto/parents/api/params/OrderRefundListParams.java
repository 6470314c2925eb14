/*
 * Instead of flat fields, filters and paging sit in two string maps that the builder's constructor
 * creates empty. conditionsInfo and pageInfo can then add to them in either order. build returns
 * the same object.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Orders that can be refunded. conditionsInfo sets the merchant and the parent (the only caller
 * passes the parent id); paging goes into page_infos.
 */
public class OrderRefundListParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<OrderRefundListParams> {
        private final OrderRefundListParams params;

        /**
         * Both maps must exist before any put. A map that is never filled stays empty rather than
         * null.
         */
        public Builder() {
            params = new OrderRefundListParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder conditionsInfo(String merchantId, String parentId) {
            params.conditions.put("merchant_id", merchantId);
            params.conditions.put("parent_id", parentId);
            return this;
        }

        public Builder pageInfo(int currPage, int pageSize) {
            // pageInfo(2, 10) puts "2" and "10". Calling it again overwrites both keys.
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        public OrderRefundListParams build() {
            return params;
        }

        @Override
        public OrderRefundListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
