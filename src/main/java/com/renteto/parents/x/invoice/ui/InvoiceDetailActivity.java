/*
 * Shows one invoice record whose id arrives in the "INVOICE_ID" extra, and lets the user resend
 * it, view it, save it or copy its numbers. onViewCreated checks the id, binds the views, attaches
 * click listeners and then asks the presenter to load the record. The InvoiceDetailView callback
 * fillDetail stores the result in detail and invoiceImg, and the click handlers read both fields
 * later. So resend, view and save do nothing, or cannot work, until a record has arrived. Saving
 * first requests storage permission with request code 1. onRequestPermissionsResult forwards the
 * answer through PermissionDispatcher to the method annotated for the granted or denied case.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.InvoiceDetailResponse;
import com.renteto.parents.api.response.VerifyInvoiceValidResponse;
import com.renteto.parents.common.utils.FileUtil;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.presenter.InvoiceDetailPresenter;
import com.renteto.parents.x.invoice.utils.InvoiceImage;
import com.renteto.parents.x.invoice.view.InvoiceDetailView;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;

public class InvoiceDetailActivity extends BaseMvpActivity<InvoiceDetailView, InvoiceDetailPresenter> implements InvoiceDetailView {
    public static final String TAG = "InvoiceDetailActivity";

    /**
     * The id is put under "INVOICE_ID", the same key onViewCreated reads. A null or empty id makes
     * the detail screen show a toast and close at once.
     */
    public static void startFrom(Activity activity, String id) {
        Intent starter = new Intent(activity, InvoiceDetailActivity.class);
        starter.putExtra("INVOICE_ID", id);
        activity.startActivity(starter);
    }

    private String recordId;
    private TextView tvFapiao, tvChinatax, tv_invoice_type;
    private Button resendInvoice;
    private TextView invoiceHeaderContent, invoicePageName, invoiceChildName, invoiceCourseName, invoiceTotalCoins, invoiceDate;
    private ImageView invoiceDetailStatusStamp;
    private LinearLayout ll_invoice_time, ll_failed_reason;//发票时间
    private TextView tv_invoice_display, tv_invoice_download;//查看发票
    private TextView tv_invoice_protocol;


    /**
     * Null until fillDetail runs. The resend click checks for null, but reSendEmail reads it
     * directly, so reSendEmail must only run after a record has been filled in.
     */
    private InvoiceDetailResponse.Result detail;
    /**
     * Base64 image text that PhotoFormatter.base64ToBitmap decodes when saving. It is assigned
     * only when the result carries a non-empty image, so a later result with no image keeps the
     * earlier value.
     */
    private String invoiceImg;
    private LinearLayout ll_invoice_operate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected InvoiceDetailPresenter createPresenter() {
        return new InvoiceDetailPresenter();
    }

    @Override
    protected void onViewCreated() {
        // The id check comes before any view is bound. On an empty id the screen closes before
        // listeners are attached or a load starts.
        recordId = getIntent().getStringExtra("INVOICE_ID");
        if (TextUtils.isEmpty(recordId)) {
            toastMsg(R.string.toast_error_empty_record_id);
            finish();
            return;
        }
        tvFapiao = (TextView) findViewById(R.id.tvFapiao);
        tvChinatax = (TextView) findViewById(R.id.tvChinatax);
        resendInvoice = (Button) findViewById(R.id.resendInvoice);

        invoiceHeaderContent = (TextView) findViewById(R.id.invoiceHeaderContent);
        tv_invoice_type = (TextView) findViewById(R.id.tv_invoice_type);
        invoicePageName = (TextView) findViewById(R.id.invoicePageName);
        invoiceChildName = (TextView) findViewById(R.id.invoiceChildName);
        invoiceCourseName = (TextView) findViewById(R.id.invoiceCourseName);
        invoiceTotalCoins = (TextView) findViewById(R.id.invoiceTotalCoins);
        invoiceDate = (TextView) findViewById(R.id.invoiceDate);
        invoiceDetailStatusStamp = (ImageView) findViewById(R.id.invoiceDetailStatusStamp);

        ll_invoice_time = (LinearLayout) findViewById(R.id.ll_invoice_time);
        ll_failed_reason = (LinearLayout) findViewById(R.id.ll_failed_reason);
        tv_invoice_display = (TextView) findViewById(R.id.tv_invoice_display);
        tv_invoice_download = (TextView) findViewById(R.id.tv_invoice_download);

        tv_invoice_protocol = (TextView) findViewById(R.id.tv_invoice_protocol);
        ll_invoice_operate = (LinearLayout) findViewById(R.id.ll_invoice_operate);


        // Resend passes the loaded invoice_id and email to the presenter's validity check. A tap
        // before the record loads is ignored.
        resendInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detail != null) {
                    _presenter.verifyInvoiceValid(detail.invoice_id, detail.email);
                }
            }
        });
        // Both number labels copy whatever text they show at the moment of the tap.
        tvFapiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyText(tvFapiao.getText().toString());
            }
        });
        tvChinatax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyText(tvChinatax.getText().toString());
            }
        });

        // The viewer gets the base64 image wrapped in an InvoiceImage under the "image" extra.
        // Taps are ignored while no image is known.
        tv_invoice_display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(invoiceImg)) {
                    Intent intent = new Intent(visitActivity(), ImagesDisplayActivity.class);
                    intent.putExtra("image", new InvoiceImage(invoiceImg));
                    startActivity(intent);
                }
            }
        });

        // The download click only asks for permission. The picture is written in
        // onLocationPermissionGranted once access is granted.
        tv_invoice_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLocationPermissions();
            }
        });

        // The load starts last, so every view that fillDetail writes into is already bound.
        _presenter.loadInvoiceRecordDetail(recordId);

    }

    /**
     * Puts the given text on the system clipboard and shows a confirmation toast. Used by both
     * number labels.
     */
    public void copyText(String content) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
        toastMsg("复制成功");
    }


    @Override
    public void fillDetail(InvoiceDetailResponse.Result result) {
        detail = result;
        // The paper-name string is formatted with a prefix chosen by the same type "2" test used
        // just below.
        invoicePageName.setText(getString(R.string.text_invoice_paper_name, "2".equals(result.type) ? getString(R.string.text_invoice_type_electronic_prefix) : getString(R.string.text_invoice_type_pager_prefix)));
        if ("2".equals(detail.type)) {
            tv_invoice_type.setText("电子发票");
            tv_invoice_protocol.setVisibility(View.VISIBLE);
            ll_invoice_operate.setVisibility(View.VISIBLE);
        } else {
            tv_invoice_type.setText("纸质发票");
            tv_invoice_protocol.setVisibility(View.GONE);
            ll_invoice_operate.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(result.invoice_img)) {
            invoiceImg = result.invoice_img;
        }
        invoiceHeaderContent.setText(result.invoice_title);
        invoiceCourseName.setText(result.invoice_goods);
        invoiceTotalCoins.setText(result.amount);
        //开票成功
        if ("1".equals(result.status)) {
            invoiceDetailStatusStamp.setVisibility(View.GONE);
            invoiceDate.setText(result.invoice_date);
            ll_invoice_time.setVisibility(View.VISIBLE);
            setInvoiceButton(true);
        } else if ("3".equals(result.status)) {//开票中
            invoiceDate.setText(result.invoice_date);
            ll_invoice_time.setVisibility(View.VISIBLE);
            invoiceDetailStatusStamp.setVisibility(View.VISIBLE);
            invoiceDetailStatusStamp.setImageResource(R.mipmap.ic_invoice_status_making);
            setInvoiceButton(false);
        } else if ("2".equals(result.status)) {//废票
            invoiceDate.setText(result.invoice_date);
            ll_invoice_time.setVisibility(View.VISIBLE);
            invoiceDetailStatusStamp.setVisibility(View.VISIBLE);
            //纸质发票: 已回收   电子发票: 已作废
            if ("1".equals(result.type)) {
                invoiceDetailStatusStamp.setImageResource(R.mipmap.ic_invoice_status_recycled);
            } else if ("2".equals(result.type)) {
                invoiceDetailStatusStamp.setImageResource(R.mipmap.ic_invoice_status_waste);
            } else {
                invoiceDetailStatusStamp.setVisibility(View.GONE);
            }
            setInvoiceButton(false);
        } else if ("4".equals(result.status)) {//开票失败
            ll_failed_reason.setVisibility(View.VISIBLE);
            invoiceDetailStatusStamp.setVisibility(View.VISIBLE);
            invoiceDetailStatusStamp.setImageResource(R.mipmap.ic_invoice_status_failed);
            setInvoiceButton(false);
        }
        invoiceChildName.setText(result.student_name);
    }

    /**
     * Enables or disables both buttons together and colours them to match: white when enabled,
     * grey when not. A disabled view does not deliver its click listener.
     */
    private void setInvoiceButton(boolean isEnable) {
        if (isEnable) {
            tv_invoice_display.setEnabled(true);
            tv_invoice_display.setTextColor(getResources().getColor(R.color.white));
            tv_invoice_download.setEnabled(true);
            tv_invoice_download.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_invoice_display.setEnabled(false);
            tv_invoice_display.setTextColor(getResources().getColor(R.color.color_common_999999));
            tv_invoice_download.setEnabled(false);
            tv_invoice_download.setTextColor(getResources().getColor(R.color.color_common_999999));
        }
    }


    @Override
    public void showRestrictDialog(VerifyInvoiceValidResponse response) {
        displayDialog(response.result.msg);
    }

    @Override
    public void reSendEmail() {
        ReInvoiceActivity.startFrom(visitActivity(), detail.invoice_id, detail);
    }


    /**
     * Requests storage read and write access under request code 1. That code must match the
     * annotations on the granted and denied handlers for the answer to reach them.
     */
    private void requestLocationPermissions() {
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.STORAGE_WRITE_READ)
                .requestCode(1)
                .request();
    }

    /**
     * Decodes the stored base64 image into a bitmap and saves it under FileUtil's camera path.
     * Nothing happens if no image has been loaded.
     */
    @PermissionGranted(requestCode = 1)
    public void onLocationPermissionGranted() {
        if (!TextUtils.isEmpty(invoiceImg)) {
            FileUtil.savePicture(visitActivity(), PhotoFormatter.base64ToBitmap(invoiceImg), FileUtil.getCameraPath());
        }
    }

    @PermissionDenied(requestCode = 1)
    public void onLocationPermissionDenied(String permission) {
        toastMsg("无法获取存储权限，请在设置中打开权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * True only for an electronic invoice (type "2") that was issued (status "1").
     */
    private boolean shouldResendInvoice(InvoiceDetailResponse.Result result) {
        return "2".equals(result.type) && "1".equals(result.status);
    }

    /**
     * Shows a one-button tip dialog that an outside touch cannot close. The right button dismisses
     * it, and the dismiss and left callbacks do nothing.
     */
    public void displayDialog(String tipMsg) {
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(tipMsg)
                .title("邮件正在发送中")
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
                    }
                })
                .create().show();
    }

    @Override
    public String host() {
        return "InvoiceDetailActivity";
    }
}
