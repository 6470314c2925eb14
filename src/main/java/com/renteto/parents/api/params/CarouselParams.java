/*
 * Defines no fields beyond those of BaseParams, so its Builder only creates an instance and can
 * replace merchant_id before returning it.
 */
package com.renteto.parents.api.params;

public class CarouselParams extends BaseParams {
    public static class Builder implements BaseBuilder<CarouselParams>{
        private final CarouselParams params;

        public Builder() {
            params = new CarouselParams();
        }
        public CarouselParams build(){
            return params;
        }

        @Override
        public CarouselParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
