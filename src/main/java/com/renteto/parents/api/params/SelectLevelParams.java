/*
 * Carries a single public id for a level lookup, set through the nested Builder on one shared
 * instance. buildWithMerchantId() also sets the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class SelectLevelParams extends BaseParams {
    public String id;

    public static class Builder implements BaseBuilder<SelectLevelParams>{
        private final SelectLevelParams params = new SelectLevelParams();

        public SelectLevelParams build() {
            return params;
        }

        public Builder id(String id){
            params.id = id;
            return this;
        }

        @Override
        public SelectLevelParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
