package com.renteto.parents.x.invoice.view;

import com.renteto.parents.api.response.LastInvoicedInformationResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Asking for an invoice: the last invoice details as a default, the new invoice's id and amount.
 */
public interface InvoiceView extends BaseView {
    void fillLastInvoicedInformation(LastInvoicedInformationResponse lastInvoiced);

    void setSuccessResult(String orderNo, String invoiceCode);
}
