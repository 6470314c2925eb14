/*
 * Holds parent_id, lat and lng, each set by its own builder method on one shared object, with
 * unset values left null. build returns the object, and buildWithMerchantId first writes the
 * inherited merchant id.
 */
package com.renteto.parents.api.params;

public class ShopCarDetailParams extends BaseParams {
    private String parent_id, lat, lng;

    public static class Builder implements BaseBuilder<ShopCarDetailParams> {
        private final ShopCarDetailParams params = new ShopCarDetailParams();

        public Builder parent_id(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder lat(String lat) {
            params.lat = lat;
            return this;
        }

        public Builder lng(String lng) {
            params.lng = lng;
            return this;
        }

        public ShopCarDetailParams build() {
            return params;
        }

        @Override
        public ShopCarDetailParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
