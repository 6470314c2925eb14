/*
 * Declares no fields of its own, so a built instance carries only what the base class holds, such
 * as the merchant id set by buildWithMerchantId().
 */
package com.renteto.parents.api.params;

public class ProvinceParams extends BaseParams{
    public static class Builder implements BaseBuilder<ProvinceParams>{
        private final ProvinceParams params = new ProvinceParams();

        public Builder(){

        }

        public ProvinceParams build() {
            return params;
        }

        @Override
        public ProvinceParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
