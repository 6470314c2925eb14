/*
 * Shows a confirmation after an invoice request, with the total taken from an intent extra and two
 * ways onward. One button starts the app's main screen and the other opens the new invoice's
 * detail. Both paths close this screen. The presenter is an empty BasePresenter, because the
 * screen loads nothing.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

public class InvoiceSuccessActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    /**
     * The total and the id go under "INVOICE_TOTAL_COINS" and "INVOICE_ID", the keys onViewCreated
     * reads back.
     */
    public static void startFrom(Activity activity, String totalCoins, String invoiceId) {
        Intent starter = new Intent(activity, InvoiceSuccessActivity.class);
        starter.putExtra("INVOICE_TOTAL_COINS", totalCoins);
        starter.putExtra("INVOICE_ID", invoiceId);
        activity.startActivity(starter);
    }

    private TextView totalInvoiceCoinsText;
    private View detail;
    private String invoiceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_success;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous subclass satisfies the MVP base class without adding any behaviour.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        invoiceId = getIntent().getStringExtra("INVOICE_ID");
        totalInvoiceCoinsText = (TextView) findViewById(R.id.totalInvoiceCoins);
        String invoiceTotalCoins = getIntent().getStringExtra("INVOICE_TOTAL_COINS");
        // The total is formatted into the text_total_invoice_coins string.
        totalInvoiceCoinsText.setText(CPResourceUtil.getString(visitActivity(), R.string.text_total_invoice_coins, invoiceTotalCoins));
        findViewById(R.id.goHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
        detail = findViewById(R.id.detail);
        // Without an id there is no record to open, so the detail link is hidden. Its listener is
        // still attached below.
        if (TextUtils.isEmpty(invoiceId)) {
            detail.setVisibility(View.GONE);
        }
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this screen after opening the detail keeps Back from returning to the
                // confirmation.
                InvoiceDetailActivity.startFrom(visitActivity(), invoiceId);
                finish();
            }
        });
    }

    /**
     * Starts the main screen by its class-name string inside this app's own package, then closes
     * this screen.
     */
    private void goHome() {
        String packageName = this.getPackageName();
        ComponentName cn = new ComponentName(packageName, "com.renteto.parents.x.ui.MainActivity");
        Intent intent = new Intent();
        intent.setComponent(cn);
        startActivity(intent);
        finish();
    }


}
