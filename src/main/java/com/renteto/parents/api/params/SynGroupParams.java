/*
 * Holds a group id and a group name, filled through the Builder's chained setters. Both build
 * methods return the one params object the builder created, so using the builder again changes the
 * object returned earlier; buildWithMerchantId also sets the inherited merchant_id.
 */
package com.renteto.parents.api.params;

public class SynGroupParams extends BaseParams {

    public String group_id;
    public String group_name;

    public static class Builder implements BaseBuilder<SynGroupParams> {
        private final SynGroupParams params = new SynGroupParams();

        public Builder groupId(String group_id) {
            params.group_id = group_id;
            return this;
        }

        public Builder groupName(String group_name) {
            params.group_name = group_name;
            return this;
        }

        public SynGroupParams build() {
            return params;
        }

        @Override
        public SynGroupParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
