/*
 * Holds a banner category. The builder writes it into one object, which build returns unchanged
 * and buildWithMerchantId returns after setting the inherited merchant id.
 */
package com.renteto.parents.api.params;

public class ListBannerImgParams extends BaseParams {
    private String category;

    public static class Builder implements BaseBuilder<ListBannerImgParams> {
        private final ListBannerImgParams params = new ListBannerImgParams();

        public Builder category(String category) {
            params.category = category;
            return this;
        }

        public ListBannerImgParams build() {
            return params;
        }

        @Override
        public ListBannerImgParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
