package com.renteto.parents.api.params;

/**
 * Live streams of one type for a parent, page by page; all five values are set in one call.
 * The merchant id given here replaces the default one.
 */
public class OnLineLiveStreamParams extends BaseParams {
    private String parent_id, type, curr_page, page_size;

    public static class Builder implements BaseBuilder<OnLineLiveStreamParams> {
        private final OnLineLiveStreamParams params = new OnLineLiveStreamParams();

        public Builder setData(String parentId, String merchantId, String type, String currPage, String pageSize) {
            params.parent_id = parentId;
            params.merchant_id = merchantId;
            params.type = type;
            params.curr_page = currPage;
            params.page_size = pageSize;
            return this;
        }

        public OnLineLiveStreamParams build() {
            return params;
        }

        @Override
        public OnLineLiveStreamParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
