/*
 * Holds a parent id and paging values for an invoice-record query. They are set through a builder
 * that fills one object and returns it from build or buildWithMerchantId.
 */
package com.renteto.parents.api.params;

/**
 * A parent's invoice records, page by page. Page numbers are sent as strings.
 */
public class InvoiceRecordsParams extends BaseParams {
    private String parent_id, curr_page, page_size;

    public static class Builder implements BaseBuilder<InvoiceRecordsParams> {
        private final InvoiceRecordsParams params = new InvoiceRecordsParams();

        public Builder parentId(String parentId) {
            params.parent_id = parentId;
            return this;
        }

        public Builder currPage(int currPage) {
            // Turns the int into its decimal text, so 3 becomes "3". Zero or negative values pass
            // through unchanged, as "0" or "-1", with no range check.
            params.curr_page = currPage + "";
            return this;
        }

        public Builder pageSize(int pageSize) {
            params.page_size = pageSize + "";
            return this;
        }

        public InvoiceRecordsParams build() {
            return params;
        }

        @Override
        public InvoiceRecordsParams buildWithMerchantId(String merchantId) {
            params.merchant_id = merchantId;
            return params;
        }
    }
}
