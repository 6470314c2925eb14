/*
 * Fills the invoicing form with the invoice details the parent last entered, and submits a new
 * invoice for the chosen courses. After a successful submission the view gets the new invoice id
 * and amount.
 */
package com.renteto.parents.x.invoice.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.InvoiceParams;
import com.renteto.parents.api.params.LastInvoicedInformationParams;
import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.api.response.InvoiceResponse;
import com.renteto.parents.api.response.LastInvoicedInformationResponse;
import com.renteto.parents.x.invoice.utils.InternalUtils;
import com.renteto.parents.x.invoice.view.InvoiceView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.ArrayList;

public class InvoicePresenter extends BasePresenter<InvoiceView> {

    //加载上一次输入的开票信息
    public void loadLastInvoicedInformation() {
        // No processing dialog is shown, and both failure callbacks are empty, so a failed lookup
        // leaves the form unfilled without any message.
        addSubscription(RequestClient.getLastInvoicedInformation(new LastInvoicedInformationParams.Builder()
                .parentId(InternalUtils.parenIdBridge())
                .build()
        ).subscribe(new SimpleResponseObserver<LastInvoicedInformationResponse>() {
            @Override
            public void onResponse(LastInvoicedInformationResponse response) {
                // The whole response is passed through; the view picks out the fields it needs.
                getView().fillLastInvoicedInformation(response);
            }

            @Override
            public void onResponseFail(String message) {
            }

            @Override
            public void onResponseStatusFail(String statusCode, String message) {
            }
        }));
    }


    //开票..
    public void invoice(String invoiceType, String studentId, String header,
                        String phone, String email, ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> courses) {

        // The dialog is shown only for the submission, not for the prefill lookup.
        getView().processingDialog();
        // The parent id comes from InternalUtils here, but ReInvoicePresenter takes it from
        // RenteToParent.
        addSubscription(RequestClient.invoice(new InvoiceParams.Builder()
                .parentId(InternalUtils.parenIdBridge())
                .platformId("YOUR_PLATFORM_ID")
                .studentId(studentId)
                .phone(phone)
                .email(email)
                .type(invoiceType)
                .header(header)
                .addCourses(courses)
                .markPerson()
                .build()
        ).subscribe(new SimpleResponseObserver<InvoiceResponse>() {

            @Override
            public void onResponse(InvoiceResponse response) {
                // Only success is overridden; failures of the invoice request rely on the
                // observer's default handling.
                getView().setSuccessResult(response.result.invoice_id, response.result.amount);
            }
        }));
    }
}
