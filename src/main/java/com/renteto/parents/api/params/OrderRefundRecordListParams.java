/*
 * Filters and paging for refund records sit in two string maps that the builder's constructor
 * creates empty; conditionsInfo and pageInfo then fill them. Both build methods return the one
 * object the builder holds.
 */
package com.renteto.parents.api.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Refund records. conditionsInfo sets the merchant, the search text and the refund status
 * (status is left out when empty); paging goes into page_infos.
 */
public class OrderRefundRecordListParams extends BaseParams {
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder implements BaseBuilder<OrderRefundRecordListParams> {
        private final OrderRefundRecordListParams params;

        public Builder() {
            params = new OrderRefundRecordListParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        public Builder conditionsInfo(String merchantId, String name, String status) {
            // merchant_id and name are put even when null, because HashMap accepts null values;
            // only status is checked.
            params.conditions.put("merchant_id", merchantId);
            params.conditions.put("name", name);
            // A null or "" status is skipped, so a status from an earlier call survives. For
            // example, conditionsInfo(m, n, "") after conditionsInfo(m, n, "2") keeps "2".
            if (status != null && status.length() > 0) {
                params.conditions.put("status", status);
            }
            return this;
        }

        public Builder pageInfo(int currPage, int pageSize) {
            params.page_infos.put("curr_page", currPage + "");
            params.page_infos.put("page_size", pageSize + "");
            return this;
        }

        public OrderRefundRecordListParams build() {
            return params;
        }

        @Override
        public OrderRefundRecordListParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
