/*
 * Shows one refund request, identified by the service number passed in the launching Intent, and
 * offers calling support, resubmitting or cancelling it. onViewCreated asks the presenter for the
 * details, and onRetryClick repeats that request. The RefundDetailsView callbacks then either fill
 * the screen, including a three-step progress track, or show the network error page. Details also
 * store the order type, order id and sub-order ids that the resubmit button passes on. Cancelling
 * goes through a confirmation dialog and ends in provideEditApplyStatus, which posts an event and
 * closes the screen.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.RefundDetailsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.event.rx.ApplyRefundEvent;
import com.renteto.parents.x.ui.mine.presenter.RefundDetailsPresenter;
import com.renteto.parents.x.ui.mine.view.RefundDetailsView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

public class ApplyRefundDetailActivity extends BaseMvpStatusActivity<RefundDetailsView, RefundDetailsPresenter>
        implements RefundDetailsView {

    @Bind(R.id.orderNumber)
    TextView orderNumber;
    @Bind(R.id.refundMethod)
    TextView refundMethod;
    @Bind(R.id.refundReasonLayout)
    TextView refundReasonLayout;
    @Bind(R.id.specify)
    TextView specify;
    @Bind(R.id.tvApplyInstruction)
    TextView tvApplyInstruction;
    @Bind(R.id.ivApplyLine)
    ImageView ivApplyLine;
    @Bind(R.id.tvApplyDate)
    TextView tvApplyDate;
    @Bind(R.id.ivVerifyDate)
    ImageView ivVerifyDate;
    @Bind(R.id.ivVerifyLine)
    ImageView ivVerifyLine;
    @Bind(R.id.tvVerifyInstruction)
    TextView tvVerifyInstruction;
    @Bind(R.id.tvVerifyDate)
    TextView tvVerifyDate;
    @Bind(R.id.ivArriveDate)
    ImageView ivArriveDate;
    @Bind(R.id.tvArriveInstruction)
    TextView tvArriveInstruction;
    @Bind(R.id.tvArriveDate)
    TextView tvArriveDate;
    @Bind(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @Bind(R.id.callService)
    TextView callService;
    @Bind(R.id.reSubmit)
    TextView reSubmit;
    @Bind(R.id.refundMoney)
    TextView refundMoney;
    @Bind(R.id.courseNameLayout)
    LinearLayout courseNameLayout;
    @Bind(R.id.cancelApply)
    TextView cancelApply;
    @Bind(R.id.bottomLinearLayout)
    LinearLayout bottomLinearLayout;
    @Bind(R.id.lastLayout)
    LinearLayout lastLayout;
    /**
     * The key for every presenter call from this screen: the first load, the retry and the cancel
     * confirmation.
     */
    private String service_number;

    /**
     * These three are filled only by provideRefundDetails. Until details arrive they are null, and
     * reSubmit would pass them on as null.
     */
    private String orderType;
    private String orderId;
    private List<String> subOrderIds;


    /**
     * The extra key "service_number" must match the key onViewCreated reads back.
     */
    public static void startFrom(Activity activity, String service_number) {
        Intent intent = new Intent(activity, ApplyRefundDetailActivity.class);
        intent.putExtra("service_number", service_number);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        service_number = getIntent().getStringExtra("service_number");
        _presenter.getRefundRecordsDetails(service_number);
    }

    @Override
    protected void initTitleBar() {
        // The title is a fixed literal rather than a string resource.
        setTitleCenter("\u9000\u73ed\u8be6\u60c5");
    }

    @Override
    protected void onRetryClick() {
        // Repeats the first request with the same stored number. This is the only way this screen
        // reloads after displayErrorPage.
        _presenter.getRefundRecordsDetails(service_number);
    }


    @OnClick({R.id.callService, R.id.reSubmit, R.id.cancelApply})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.callService:
                requestPermission();
                break;
            case R.id.cancelApply:
                displayDeleteApplyTipDialog(service_number);
                break;
            case R.id.reSubmit:
                // Hands over the values saved from the last provideRefundDetails, so the resubmit
                // form refers to the same order.
                ApplyRefundActivity.startFrom(visitActivity(), orderId, subOrderIds, orderType);
                break;
        }
    }

    /**
     * The dialog is built once and shown again on later taps. deleteServiceNum is reassigned on
     * each call because the delegate created with the dialog reads the field at click time, not
     * the argument of the first call.
     */
    private SimpleTipDialog deleteApplyTipDialog;
    private String deleteServiceNum;

    private void displayDeleteApplyTipDialog(String service_number) {
        this.deleteServiceNum = service_number;
        if (deleteApplyTipDialog == null) {
            deleteApplyTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_cancel_apply_refund))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                            // The dialog is dismissed before the cancel request goes out. Its
                            // outcome arrives later through provideEditApplyStatus.
                            _presenter.cancelApplyRefund(deleteServiceNum);
                        }
                    }).create();
        }
        deleteApplyTipDialog.show();
    }


    @Override
    public void provideRefundDetails(RefundDetailsResponse.ResultBean result) {
        statusLayoutManager.showContent();
        refundMoney.setText(getString(R.string.mall_cost, result.real_amount));
        orderNumber.setText(result.service_number);
        refundMethod.setText(result.refund_method);
        specify.setText(result.specify);

        List<String> list = result.goods_name;
        List<String> quit_reason = result.quit_reason;
        orderType = result.type;
        orderId = result.order_id;
        subOrderIds = result.sub_order_id;
        // Each course name gets its own 13sp, #333333 TextView. Every one after the first gets a
        // 20 px top margin (LayoutParams margins are pixels, not dp). Three names give margins 0,
        // 20 and 20.
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(visitActivity());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setTextColor(Color.parseColor("#333333"));
            if (i != 0) {
                params.topMargin = 20;
            }
            textView.setLayoutParams(params);
            textView.setText(list.get(i));
            courseNameLayout.addView(textView);
        }

        StringBuffer buffer = new StringBuffer();

        // Each reason is followed by "; ", including the last. ["a", "b"] becomes "a; b; ".
        for (int i = 0; i < quit_reason.size(); i++) {
            buffer.append(quit_reason.get(i) + "; ");
        }

        refundReasonLayout.setText(buffer.toString());

        List<RefundDetailsResponse.ResultBean.RefundProcessBean> tracks = result.refund_process;
        // The entry's index, not its type, decides which of the three steps it fills. Entries
        // after index 2 are ignored.
        for (int i = 0; i < tracks.size(); i++) {
            RefundDetailsResponse.ResultBean.RefundProcessBean refundProcessBean = tracks.get(i);

            // With only the first entry present, the bar shows cancelApply and hides the
            // resubmit/call row.
            if (i == 0) {//申请
                tvApplyInstruction.setText(refundProcessBean.type_name);
                tvApplyDate.setText(refundProcessBean.created);
                ivApplyLine.setImageResource(R.mipmap.withdraw_half_icon);
                bottomLayout.setVisibility(View.VISIBLE);
                cancelApply.setVisibility(View.VISIBLE);
                bottomLinearLayout.setVisibility(View.GONE);
            } else if (i == 1) { //审核否决 或者 审核通过
                tvVerifyInstruction.setText(refundProcessBean.type_name);
                tvVerifyDate.setText(refundProcessBean.created);
                ivApplyLine.setImageResource(R.mipmap.withdraw_all_icon);
                // Only types "7", "11" and "8" change the icons and bottom bar. Any other type
                // leaves the bar as step 0 set it.
                switch (refundProcessBean.type) {
                    case "7"://审核否决
                        ivVerifyDate.setImageResource(R.mipmap.with_draw_err);
                        ivVerifyLine.setImageResource(R.mipmap.withdraw_all_gray_icon);
                        bottomLayout.setVisibility(View.VISIBLE);
                        cancelApply.setVisibility(View.GONE);
                        bottomLinearLayout.setVisibility(View.VISIBLE);
                        break;

                    // Type "11" hides the third step's line and layout, so the track ends after
                    // two steps.
                    case "11"://无到账
                        ivVerifyDate.setImageResource(R.mipmap.draw_with_success);
                        ivVerifyLine.setVisibility(View.GONE);
                        lastLayout.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.VISIBLE);
                        cancelApply.setVisibility(View.GONE);
                        bottomLinearLayout.setVisibility(View.VISIBLE);
                        break;
                    case "8"://审核通过
                        ivVerifyDate.setImageResource(R.mipmap.draw_with_success);
                        ivVerifyLine.setImageResource(R.mipmap.withdraw_half_icon);
                        bottomLayout.setVisibility(View.GONE);
                        break;
                }

            } else if (i == 2) { //到账否决  或者 退账成功
                // Re-shows ivVerifyLine and lastLayout, in case a type "11" second entry hid them.
                ivVerifyLine.setVisibility(View.VISIBLE);
                lastLayout.setVisibility(View.VISIBLE);
                tvArriveInstruction.setText(refundProcessBean.type_name);
                tvArriveDate.setText(refundProcessBean.created);
                ivVerifyLine.setImageResource(R.mipmap.withdraw_all_icon);
                switch (refundProcessBean.type) {
                    case "9"://退账成功
                        ivArriveDate.setImageResource(R.mipmap.draw_with_success);
                        bottomLayout.setVisibility(View.GONE);
                        break;
                    case "10"://到账否决
                        ivArriveDate.setImageResource(R.mipmap.with_draw_err);
                        bottomLayout.setVisibility(View.VISIBLE);
                        cancelApply.setVisibility(View.GONE);
                        bottomLinearLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }

        }


    }

    @Override
    public void provideEditApplyStatus() {
        RxBus.post(new ApplyRefundEvent(1));
        finish();
    }

    @Override
    public void displayErrorPage() {
        // After this error page, onRetryClick is the path back to the content.
        statusLayoutManager.showNetWorkError();
    }

    @Override
    protected RefundDetailsPresenter createPresenter() {
        return new RefundDetailsPresenter();
    }


    private void requestPermission() {
        // On API 23 and later CALL_PHONE has to be granted at runtime. Earlier versions grant it
        // at install, so the call is placed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(visitActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The answer comes back in onRequestPermissionsResult under this request code. No
                // call is placed here.
                ActivityCompat.requestPermissions(visitActivity(), new String[]{Manifest.permission.CALL_PHONE}, Constants.PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case Constants.PERMISSIONS_REQUEST_CALL_PHONE://请求拨打电话
                // grantResults can be empty if the request was interrupted, so the length is
                // checked first. A denial does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
                break;
            default:
                // Results for other request codes go to the base class unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void callPhone() {
        // ACTION_CALL places the call immediately without showing the dialer. It needs the
        // CALL_PHONE permission that requestPermission obtains. The number comes from
        // AppInitialize.initContactPhone().
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + AppInitialize.initContactPhone()));
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }
}
