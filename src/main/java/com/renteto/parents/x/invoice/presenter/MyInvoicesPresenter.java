/*
 * Decides whether invoicing is available by requesting the course filter factors with an empty
 * student id, then reports a boolean through refreshInvoiceStatus. Only the campus factor list is
 * inspected; the year and season lists are ignored.
 */
package com.renteto.parents.x.invoice.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.InvoiceCourseFilterParams;
import com.renteto.parents.api.response.InvoiceCourseFilterResponse;
import com.renteto.parents.x.invoice.utils.InternalUtils;
import com.renteto.parents.x.invoice.view.MyInvoicesView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MyInvoicesPresenter extends BasePresenter<MyInvoicesView> {

    public void getInvoiceDatas() {
        getView().processingDialog();
        addSubscription(RequestClient
                .loadInvoiceCoursesFilterFactor(new InvoiceCourseFilterParams.Builder()
                        .parentId(InternalUtils.parenIdBridge())
                        .studentId("")
                        .build())
                .subscribe(new SimpleResponseObserver<InvoiceCourseFilterResponse>() {
                    @Override
                    public void onResponse(InvoiceCourseFilterResponse response) {
                        // At least one campus factor gives true. A null or empty campus list gives
                        // false.
                        if (response.result.campus_factors != null && response.result.campus_factors.size() > 0) {
                            getView().refreshInvoiceStatus(true);
                        } else {
                            getView().refreshInvoiceStatus(false);
                        }
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // After the base handling runs, the status is reported as true, so a check
                        // that fails leaves invoicing shown as available. The status-failure path
                        // below does the same.
                        super.onResponseFail(message);
                        getView().refreshInvoiceStatus(true);
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String message) {
                        super.onResponseStatusFail(statusCode, message);
                        getView().refreshInvoiceStatus(true);
                    }

                }));
    }
}
