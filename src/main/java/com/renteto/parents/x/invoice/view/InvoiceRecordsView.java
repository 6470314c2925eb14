/*
 * One callback passes the screen a list of invoice records plus a boolean isRefresh; everything
 * else comes from BaseRefreshableView.
 */
package com.renteto.parents.x.invoice.view;

import com.renteto.parents.api.response.InvoiceRecordsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * The pages of invoice records.
 */
public interface InvoiceRecordsView extends BaseRefreshableView {
    void fillInvoiceRecords(List<InvoiceRecordsResponse.Result.InvoiceRecord> invoiceRecords, boolean isRefresh);
}
