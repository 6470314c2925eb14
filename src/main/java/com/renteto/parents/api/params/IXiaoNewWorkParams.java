/*
 * Holds the parent id for this request, set through a Builder that returns its one instance from
 * either build method.
 */
package com.renteto.parents.api.params;

public class IXiaoNewWorkParams extends BaseParams {
    private String parent_id;

    public static class Builder implements BaseBuilder<IXiaoNewWorkParams> {
        private final IXiaoNewWorkParams params = new IXiaoNewWorkParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        /**
         * A Builder used without parentId yields a null parent_id.
         */
        public IXiaoNewWorkParams build() {
            return params;
        }

        @Override
        public IXiaoNewWorkParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
