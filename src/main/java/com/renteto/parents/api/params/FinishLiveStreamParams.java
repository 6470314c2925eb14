package com.renteto.parents.api.params;

/**
 * Finished live streams for a parent, page by page; all five values are set in one call, as in
 * OnLineLiveStreamParams (same path, the type selects the finished list).
 * The merchant id given here replaces the default one.
 */
public class FinishLiveStreamParams extends BaseParams {
    private String parent_id, type, curr_page, page_size;

    public static class Builder implements BaseBuilder<FinishLiveStreamParams> {
        private final FinishLiveStreamParams params = new FinishLiveStreamParams();

        public Builder setData(String parentId, String merchantId, String type, String currPage, String pageSize) {
            params.parent_id = parentId;
            params.merchant_id = merchantId;
            params.type = type;
            params.curr_page = currPage;
            params.page_size = pageSize;
            return this;
        }

        public FinishLiveStreamParams build() {
            return params;
        }

        @Override
        public FinishLiveStreamParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
