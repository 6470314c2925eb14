/*
 * Adds an update_time string to the shared BaseParams fields for a category request; the Builder
 * sets it and returns its single instance.
 */
package com.renteto.parents.api.params;

public class CategoryParams extends BaseParams {
    private String update_time;

    public CategoryParams() {
    }

    public static class Builder implements BaseBuilder<CategoryParams>{
        private final CategoryParams params;

        public Builder() {
            params = new CategoryParams();
        }

        /**
         * The time is stored as given, with no parsing or format check.
         */
        public Builder updateTime(String updateTime){
            params.update_time = updateTime;
            return this;
        }

        public CategoryParams build() {
            return params;
        }

        @Override
        public CategoryParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }

}
