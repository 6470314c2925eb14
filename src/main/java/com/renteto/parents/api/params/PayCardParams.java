/*
 * Carries a parent id and a user id for a pay card request. The nested Builder fills both and
 * returns one shared instance, and buildWithMerchantId() also sets the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class PayCardParams extends BaseParams{
    public String parent_id;
    public String user_id;

    public static class Builder implements BaseBuilder<PayCardParams>{
        private final PayCardParams params = new PayCardParams();

        public Builder(){

        }

        public Builder parent_id(String id){
            params.parent_id = id;
            return this;
        }
        public Builder user_id(String id){
            params.user_id = id;
            return this;
        }


        public PayCardParams build() {
            return params;
        }

        @Override
        public PayCardParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
