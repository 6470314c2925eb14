/*
 * Holds one init_conditions string for an organization lookup, set through a Builder that returns
 * its single instance.
 */
package com.renteto.parents.api.params;

/**
 * The organization to list, given by the caller's initConditions string as it is.
 */
public class GetOrganizationParams extends BaseParams {
    private String init_conditions;

    public static class Builder implements BaseBuilder<GetOrganizationParams> {
        private final GetOrganizationParams params = new GetOrganizationParams();

        public Builder initConditions(String initConditions) {
            // The string is neither parsed nor split here; any structure in it is left for its
            // reader.
            params.init_conditions = initConditions;
            return this;
        }

        public GetOrganizationParams build() {
            return params;
        }

        @Override
        public GetOrganizationParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
