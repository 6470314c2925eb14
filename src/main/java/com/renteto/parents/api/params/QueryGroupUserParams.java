/*
 * Holds group_id for a group-user query. The builder fills one object, which build returns and
 * buildWithMerchantId returns after setting the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class QueryGroupUserParams extends BaseParams {
    private String group_id;

    public static class Builder implements BaseBuilder<QueryGroupUserParams> {
        private final QueryGroupUserParams params = new QueryGroupUserParams();

        public Builder groupId(String groupId) {
            params.group_id = groupId;
            return this;
        }

        public QueryGroupUserParams build() {
            return params;
        }

        @Override
        public QueryGroupUserParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
