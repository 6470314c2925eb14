/*
 * Re-issues an existing invoice in two ways. reSendInvoiceEmail asks the server to email an issued
 * invoice to a given address. reSendInvoice rebuilds an invoice request from a loaded detail and
 * submits it with buildToReInvoice, passing the original invoice id. Both show the processing
 * dialog and handle only success; failures use SimpleResponseObserver's defaults.
 */
package com.renteto.parents.x.invoice.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.InvoiceParams;
import com.renteto.parents.api.params.VerifyInvoiceParams;
import com.renteto.parents.api.response.InvoiceDetailResponse;
import com.renteto.parents.api.response.InvoiceResponse;
import com.renteto.parents.api.response.VerifyInvoiceValidResponse;
import com.renteto.parents.x.invoice.view.ReInvoiceView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class ReInvoicePresenter extends BasePresenter<ReInvoiceView> {

    public void reSendInvoiceEmail(String invoiceId, String email) {
        getView().processingDialog();
        // Uses the same verify endpoint as InvoiceDetailPresenter but adds is_send_email "1".
        // Success is reported without checking the response code.
        addSubscription(RequestClient.verifyInvoiceValid(new VerifyInvoiceParams.Builder()
                .invoiceId(invoiceId)
                .email(email)
                .is_send_email("1")
                .build())
                .subscribe(new SimpleResponseObserver<VerifyInvoiceValidResponse>() {

                    @Override
                    public void onResponse(VerifyInvoiceValidResponse response) {
                        getView().reSendEmailSuccess();
                    }
                }));
    }


    public void reSendInvoice(InvoiceDetailResponse.Result detail, String email) {
        getView().processingDialog();
        // The parent id comes from RenteToParent, and student, phone, title and courses are copied
        // from the detail. Only the email comes from the caller, and the type is fixed at "2".
        addSubscription(RequestClient.invoice(new InvoiceParams.Builder()
                .parentId(RenteToParent.getParentId())
                .platformId("YOUR_PLATFORM_ID")
                .studentId(detail.student_id)
                .phone(detail.phone)
                .email(email)
                .type("2")//发票类型
                .header(detail.invoice_title) //发票抬头
                .addCourses(detail.goods_order)
                .markPerson()
                .buildToReInvoice(detail.invoice_id))
                .subscribe(new SimpleResponseObserver<InvoiceResponse>() {

                    @Override
                    public void onResponse(InvoiceResponse response) {
                        // Success reports the new invoice id and amount, just as a first-time
                        // invoice does in InvoicePresenter.
                        getView().setSuccessResult(response.result.invoice_id, response.result.amount);
                    }
                }));
    }
}
