/*
 * Works as the entry screen for invoicing, with links to make an invoice and to see past records,
 * and shows a service phone number passed in by the caller. Each onResume asks the presenter for
 * the invoicing status, and refreshInvoiceStatus stores it in haveNotInvoiced. When the flag is
 * true, both the toolbar's navigation button and the Back key show a reminder dialog instead of
 * closing. Its action button opens the invoice screen.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.presenter.MyInvoicesPresenter;
import com.renteto.parents.x.invoice.view.MyInvoicesView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

public class MyInvoicesActivity extends BaseMvpActivity<MyInvoicesView, MyInvoicesPresenter> implements MyInvoicesView {
    /**
     * The phone number travels as a String extra under "PARCELABLE_ARGUMENTS", the key
     * onViewCreated reads.
     */
    public static void startFrom(Activity activity, @NonNull String tel) {
        Intent starter = new Intent(activity, MyInvoicesActivity.class);
        starter.putExtra("PARCELABLE_ARGUMENTS", tel);
        activity.startActivity(starter);
    }

    private SimpleTipDialog remindDialog;
    /**
     * Stays false until the presenter reports, so leaving before the first answer closes the
     * screen without a reminder.
     */
    private boolean haveNotInvoiced = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invoices;
    }

    @Override
    protected MyInvoicesPresenter createPresenter() {
        return new MyInvoicesPresenter();
    }

    @Override
    protected void onViewCreated() {
        findViewById(R.id.invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceActivity.startFrom(visitActivity());
            }
        });
        findViewById(R.id.invoiceRecords).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceRecordsActivity.startFrom(visitActivity());
            }
        });
        // The toolbar's navigation button follows the same rule as the Back key in onKeyDown.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (haveNotInvoiced) {
                    showRemindDiaolg();
                } else {
                    finish();
                }
            }
        });

        TextView serviceTelView = (TextView) findViewById(R.id.serviceTel);

        String tel = getIntent().getStringExtra("PARCELABLE_ARGUMENTS");
        // With no number, INVISIBLE hides the text but keeps its space in the layout.
        if (TextUtils.isEmpty(tel)) {
            serviceTelView.setVisibility(View.INVISIBLE);
        } else {
            serviceTelView.setText(CPResourceUtil.getString(visitActivity(), R.string.text_service_tel, tel));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is fetched again on every resume, so returning from the invoice screens
        // updates the reminder flag.
        _presenter.getInvoiceDatas();
    }

    private void showRemindDiaolg() {
        // The dialog is built once on first use and the same instance is shown again later.
        if (remindDialog == null) {
            remindDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .title("温馨提示")
                    .tipMsg(getString(R.string.invoice_remind))
                    .rightButtonText("去开票")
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
                            // The action opens the invoice screen and closes the dialog, and this
                            // screen stays open underneath.
                            InvoiceActivity.startFrom(visitActivity());
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        remindDialog.show();
    }

    @Override
    public void refreshInvoiceStatus(boolean haveNotInvoiced) {
        this.haveNotInvoiced = haveNotInvoiced;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (haveNotInvoiced) {
                showRemindDiaolg();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
