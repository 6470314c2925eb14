/*
 * Has no fields of its own, so its requests carry only the BaseParams values, and
 * buildWithMerchantId is the only way through the Builder to change any of them.
 */
package com.renteto.parents.api.params;

public class CampusCityParams extends BaseParams {

    public static class Builder implements BaseBuilder<CampusCityParams> {
        private final CampusCityParams params;

        public Builder() {
            params = new CampusCityParams();
        }

        public CampusCityParams build() {
            return params;
        }


        @Override
        public CampusCityParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
