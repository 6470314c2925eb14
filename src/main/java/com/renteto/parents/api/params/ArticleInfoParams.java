/*
 * Adds no fields of its own, so a request built from it carries only the BaseParams values, with
 * merchant_id replaceable through buildWithMerchantId.
 */
package com.renteto.parents.api.params;

public class ArticleInfoParams extends BaseParams {

    public static class Builder implements BaseBuilder<ArticleInfoParams> {
        private final ArticleInfoParams params;

        public Builder() {
            params = new ArticleInfoParams();
        }

        public ArticleInfoParams build() {
            return params;
        }

        @Override
        public ArticleInfoParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
