/*
 * Lets the user resend an invoice by email, starting from invoice detail passed in through the
 * launching intent. onViewCreated reads that detail, binds the views and fills them in through
 * fillDetail. A confirm tap validates the email, shows a confirmation dialog and only then asks
 * the presenter to resend. The presenter reports back through the ReInvoiceView callbacks:
 * reSendEmailSuccess shows a one-button tip that leads to the invoice list, while setSuccessResult
 * opens the success screen, finishes this screen and posts a finish event.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.api.response.InvoiceDetailResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.FinishDetailEvent;
import com.renteto.parents.x.invoice.presenter.ReInvoicePresenter;
import com.renteto.parents.x.invoice.utils.InternalUtils;
import com.renteto.parents.x.invoice.view.ReInvoiceView;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

public class ReInvoiceActivity extends BaseMvpActivity<ReInvoiceView,ReInvoicePresenter> implements ReInvoiceView {
    private XEditText email;
    private TextView phone, childName, invoiceHeader,coursesName,totalCoins;
    private InvoiceDetailResponse.Result detail;

    /**
     * Both extras are put, but onViewCreated reads only INVOICE_DETAIL, and the resend request
     * takes its id from that detail's invoice_id field.
     */
    public static void startFrom(Activity activity,String invoiceId, InvoiceDetailResponse.Result detail) {
        Intent intent = new Intent(activity, ReInvoiceActivity.class);
        intent.putExtra("INVOICE_DETAIL",detail);
        intent.putExtra("INVOICE_ID",invoiceId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resend_invoice;
    }

    @Override
    protected ReInvoicePresenter createPresenter() {
        return new ReInvoicePresenter();
    }

    @Override
    protected void onViewCreated() {
        // Yields null when the extra is absent, and fillDetail then leaves every field empty.
        detail = getIntent().getParcelableExtra("INVOICE_DETAIL");
        email = (XEditText) findViewById(R.id.email);
        phone = (TextView) findViewById(R.id.invoicePhone);
        childName = (TextView) findViewById(R.id.childName);
        invoiceHeader = (TextView) findViewById(R.id.invoiceHeader);
        coursesName = (TextView) findViewById(R.id.coursesName);
        totalCoins = (TextView) findViewById(R.id.totalCoins);
        findViewById(R.id.reInvoiceOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSendInvoice();
            }
        });

        fillDetail();
    }

    private void fillDetail() {
        if (detail != null) {
            email.setText(detail.email);
            phone.setText(detail.phone);
            childName.setText(detail.student_name);
            invoiceHeader.setText(detail.invoice_title);
            coursesName.setText(detail.invoice_goods);

            // A null or empty goods_order leaves totalCoins unset; otherwise every course amount
            // is parsed with DataConverter.toFloat and summed, so amounts "10.5" and "2" give
            // 12.5, which is formatted with DotBit.BIT_2 into the coins string.
            if (detail.goods_order != null) {
                if (detail.goods_order.size() == 0) {
                    return;
                }
                float total = 0;
                for (InvoiceCoursesResponse.Result.InvoiceCourse bean : detail.goods_order) {
                    total += DataConverter.toFloat(bean.amount);
                }
                totalCoins.setText(getString(R.string.text_invoice_coins, DataConverter.toFloatString(String.valueOf(total),DataConverter.DotBit.BIT_2)));
            }
        }
    }


    private void reSendInvoice() {
        // The empty check runs first so a blank field gets its own toast rather than the format
        // error; both checks use the text with separators stripped.
        if (TextUtils.isEmpty(email.getNonSeparatorText())) {
            toastMsg(R.string.toast_empty_invoice_email);
            return;
        }
        if (!InternalUtils.isEmail(email.getNonSeparatorText())) {
            toastMsg(R.string.toast_error_format_email);
            return;
        }
        displayInvoiceTipDialog();

    }

    private void displayInvoiceTipDialog() {
        // Nothing is sent until the right button is tapped; the email is read again at tap time,
        // so the address sent is the one in the field then.
        InternalUtils.displayInvoiceTipDialog(visitActivity(), new SimpleTipDialog.SimpleRightClickDelegate() {
            @Override
            public void onRightClick(DialogInterface dialog) {
                dialog.dismiss();
                _presenter.reSendInvoiceEmail(detail.invoice_id,email.getNonSeparatorText());
            }
        },getString(R.string.dialog_content_msg_confirm_email,email.getNonSeparatorText()));
    }




    //-------------------------------------View接口回调实现----------------------------------------

    @Override
    public void setSuccessResult(String invoiceNo,String invoiceId) {
        // The success screen starts before this one finishes; the FinishDetailEvent carries the
        // tag "InvoiceDetailActivity" over RxBus so a subscriber for that screen can close as
        // well.
        InvoiceSuccessActivity.startFrom(visitActivity(),invoiceId, invoiceNo);
        finish();
        RxBus.post(new FinishDetailEvent("InvoiceDetailActivity"));

    }

    @Override
    public void reSendEmailSuccess() {
        displayDialog();
    }

    /**
     * A single-button tip that an outside touch cannot cancel; its button dismisses it and opens
     * the invoice list with the merchant phone, while this screen stays open.
     */
    public void displayDialog() {
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(getString(R.string.invoice_resend_success))
                .title("提示")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }

                    @Override
                    public void onLeftClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        MyInvoicesActivity.startFrom(visitActivity(), HybridUtils.getMerchantPhone());
                    }
                }).create().show();
    }

}
