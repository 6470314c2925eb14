/*
 * Builds a feedback submission with parent, platform, text content and a list of image URLs. A
 * Builder chains setters onto one instance and returns it from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

import java.util.List;

public class AddFeedbackParams extends BaseParams {

    private String parent_id;
    private String platform_id;
    private String content;
    private List<String> image_urls;

    public static class Builder implements BaseBuilder<AddFeedbackParams> {
        private final AddFeedbackParams params = new AddFeedbackParams();

        public Builder parent_id(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder platform_id(String platformId) {
            params.platform_id = platformId;
            return this;
        }

        public Builder content(String content) {
            params.content = content;
            return this;
        }

        public Builder image_urls(List<String> imageUrls) {
            // The list is stored by reference, not copied, so changes the caller later makes to it
            // are visible in the params.
            params.image_urls = imageUrls;
            return this;
        }

        public AddFeedbackParams build() {
            return params;
        }

        @Override
        public AddFeedbackParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
