package com.renteto.parents.x.invoice.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * My invoices: whether there are courses not yet invoiced.
 */
public interface MyInvoicesView extends BaseView {
    void refreshInvoiceStatus(boolean haveNotInvoiced);
}
