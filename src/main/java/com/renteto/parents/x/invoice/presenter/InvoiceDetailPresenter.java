/*
 * Drives the invoice detail screen: it loads one record's detail, checks whether an invoice may be
 * re-emailed, and closes its activity when a matching FinishDetailEvent arrives on RxBus. Both
 * requests show the processing dialog first and register their subscriptions through
 * addSubscription.
 */
package com.renteto.parents.x.invoice.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.InvoiceDetailParams;
import com.renteto.parents.api.params.VerifyInvoiceParams;
import com.renteto.parents.api.response.InvoiceDetailResponse;
import com.renteto.parents.api.response.VerifyInvoiceValidResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishDetailEvent;
import com.renteto.parents.x.invoice.view.InvoiceDetailView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailView> {
    @Override
    protected void registerObservers() {
        // Events whose host differs from this view's host are ignored. isViewAttaching is tested
        // first so that getView is not used once the view has gone.
        addSubscription(RxBus.toObservable(FinishDetailEvent.class).subscribe(new Action1<FinishDetailEvent>() {
            @Override
            public void call(FinishDetailEvent event) {
                if (isViewAttaching() && getView().host().equals(event.host)) {
                    getView().visitActivity().finish();
                }
            }
        }));
    }

    public void verifyInvoiceValid(String invoiceId, String email) {
        getView().processingDialog();
        addSubscription(RequestClient.verifyInvoiceValid(new VerifyInvoiceParams.Builder()
                .invoiceId(invoiceId)
                .email(email)
                .build())
                .subscribe(new SimpleResponseObserver<VerifyInvoiceValidResponse>() {

                    @Override
                    public void onResponse(VerifyInvoiceValidResponse response) {
                        // A successful response with the API_FINANCE_306 code opens the restrict
                        // dialog, which receives the whole response. Any other code goes on to the
                        // re-send email step.
                        if ("API_FINANCE_306".equals(response.code)) {
                            getView().showRestrictDialog(response);
                        }else {
                            getView().reSendEmail();
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, VerifyInvoiceValidResponse response) {
                        super.onResponseStatusFail(statusCode, response);
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String message) {
                    }

                }));
    }

    public void loadInvoiceRecordDetail(String recordId) {
        getView().processingDialog();
        addSubscription(RequestClient.loadInvoiceDetail(new InvoiceDetailParams.Builder()
                .parentId(RenteToParent.getParentId())
                .recordId(recordId)
                .build())
                .subscribe(new SimpleResponseObserver<InvoiceDetailResponse>() {
                    @Override
                    public void onResponse(InvoiceDetailResponse response) {
                        // Only success is handled here; the view receives the result object as
                        // returned. Other outcomes use the observer's default handling.
                        getView().fillDetail(response.result);
                    }
                }));
    }
}
