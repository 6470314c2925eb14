/*
 * Holds a parent id, app type and key, and paging values for a message-list request. One Builder
 * call, getMessage, sets all five, and buildWithMerchantId or build returns the instance.
 */
package com.renteto.parents.api.params;

public class GetMessageListParams extends BaseParams {
    private String parent_id;
    /**
     * Paging values are stored as decimal strings made from the ints passed to getMessage.
     */
    private String curr_page;
    private String page_size;
    private String app_type;
    private String app_key;

    public static class Builder implements BaseBuilder<GetMessageListParams> {
        private final GetMessageListParams params;

        public Builder() {
            this.params = new GetMessageListParams();
        }

        /**
         * Sets all five fields at once; calling it again replaces every one of them. For example,
         * curr_page 2 and page_size 20 become "2" and "20". Negative or zero numbers convert the
         * same way, without checks.
         */
        public Builder getMessage(
                String parent_id,
                String app_type,
                String app_key,
                int curr_page,
                int page_size) {
            params.parent_id = parent_id;
            params.app_type = app_type;
            params.app_key = app_key;
            params.curr_page = curr_page + "";
            params.page_size = page_size + "";
            return this;
        }

        public GetMessageListParams build() {
            return params;
        }

        /**
         * Writes merchant_id on the inherited field and returns the same object that build
         * returns.
         */
        @Override
        public GetMessageListParams buildWithMerchantId(String merchant_id) {
            params.merchant_id = merchant_id;
            return params;
        }
    }
}
