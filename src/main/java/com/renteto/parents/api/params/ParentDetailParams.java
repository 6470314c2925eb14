/*
 * Holds a phone and a parent id. Either or both can be set through the builder, and whichever is
 * skipped stays null. Both build methods return the builder's one object, and buildWithMerchantId
 * adds the merchant id.
 */
package com.renteto.parents.api.params;

public class ParentDetailParams extends BaseParams {
    private String phone, parent_id;

    public static class Builder implements BaseBuilder<ParentDetailParams> {
        private final ParentDetailParams params = new ParentDetailParams();

        public Builder phone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public ParentDetailParams build() {
            return params;
        }

        @Override
        public ParentDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
