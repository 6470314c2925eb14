package com.renteto.parents.x.invoice.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Issuing an invoice again or resending it by email.
 */
public interface ReInvoiceView extends BaseView {
    void setSuccessResult(String invoiceNo, String invoiceId);

    void reSendEmailSuccess();
}
