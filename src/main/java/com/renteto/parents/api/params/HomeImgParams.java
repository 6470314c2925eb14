/*
 * Holds an ad type and push target for a home-image request, set through a Builder that returns
 * its one instance from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class HomeImgParams extends BaseParams {

    /**
     * 广告类型
     */
    public String type;
    /**
     * 投放对象
     */
    public String push_target;

    public static class Builder implements BaseBuilder<HomeImgParams> {
        private final HomeImgParams params;

        public Builder() {
            this.params = new HomeImgParams();
        }

        public HomeImgParams build(){
            return params;
        }

        /**
         * Both setters overwrite their field and return the Builder for chaining.
         */
        public Builder push_target(String push_target){
            params.push_target = push_target;
            return this;
        }

        public Builder type(String type){
            params.type = type;
            return this;
        }

        /**
         * Adds merchant_id to the inherited field and returns the shared instance.
         */
        @Override
        public HomeImgParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
