/*
 * Holds oto_id and parent_id, set through the builder into a single object. build returns that
 * object as filled, and buildWithMerchantId first writes the inherited merchant id. Unset ids
 * remain null.
 */
package com.renteto.parents.api.params;

public class OtoGoodsDetailsParams extends BaseParams {
    private String oto_id, parent_id;

    public static class Builder implements BaseBuilder<OtoGoodsDetailsParams> {
        private final OtoGoodsDetailsParams params = new OtoGoodsDetailsParams();

        public Builder otoId(String otoId) {
            params.oto_id = otoId;
            return this;
        }

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public OtoGoodsDetailsParams build() {
            return params;
        }

        @Override
        public OtoGoodsDetailsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
