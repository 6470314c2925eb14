/*
 * Runs the "apply for class refund" screen for one order. initView reads the order id, order type
 * and sub-order ids from the launching intent and asks the presenter for refund details.
 * refreshApplyRefundDetails then fills in the refund amount and the sub-order list and enables
 * submit. The user picks reasons in a popup window, and those reasons are shown in the flow
 * layout. Submit sends the reasons, the typed comment and the returned quit amount to the
 * presenter. A status of "1" in the reply opens the success screen; any other status offers a
 * dialog that places a support call, with a runtime permission check first on Android 6.0 and
 * later.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.AddOrderRefundResponse;
import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.event.rx.ApplyRefundEvent;
import com.renteto.parents.x.ui.mine.adapter.ApplyRefundAdapter;
import com.renteto.parents.x.ui.mine.presenter.ApplyRefundPresenter;
import com.renteto.parents.x.ui.mine.view.ApplyRefundView;
import com.renteto.parents.x.ui.mine.widget.ApplyRefundReasonWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseMvpStatusActivity<ApplyRefundView, ApplyRefundPresenter> implements ApplyRefundView {
    @Bind(R.id.rlChooseReason)
    RelativeLayout rlChooseReason;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.refundLesson)
    RecyclerView refundLesson;
    @Bind(R.id.reasonFlowLayout)
    FlowLayout reasonFlowLayout;
    @Bind(R.id.tvRefundAmount)
    TextView tvRefundAmount;
    @Bind(R.id.commentContentBox)
    EditText commentContentBox;
    private ApplyRefundReasonWindow applyRefundReasonWindow;
    /**
     * Holds the reasons currently selected. Each selection replaces the whole list, and an empty
     * list blocks submission.
     */
    private List<String> refundReason = new ArrayList<>();
    public String orderId;//订单号
    public String orderType; //订单类型
    public List<String> subOrderIds;//子订单id列表
    ApplyRefundAdapter adapter;
    /**
     * Copied from the details response and sent back unchanged on submit. It stays null until
     * details arrive, which is why submit starts disabled.
     */
    private String quitAmount;

    /**
     * The extra keys here must match the ones initView reads. The Serializable cast throws at
     * runtime if the given list's class is not serializable; an ArrayList works.
     */
    public static void startFrom(Activity context, String orderId, List<String> subOrderIds, String orderType) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("orderID", orderId);
        intent.putExtra("SUBORDERIDS", (Serializable) subOrderIds);
        intent.putExtra("ORDERTYPE", orderType);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected void onViewCreated() {
        initView();
    }

    private void initView() {
        // Submit stays disabled until refreshApplyRefundDetails runs, so addOrderRefund never runs
        // before quitAmount is set.
        ViewUtils.setEnabled(tvSubmit, false);
        orderType = getIntent().getStringExtra("ORDERTYPE");
        orderId = getIntent().getStringExtra("orderID");
        // Unchecked cast; this is null if the launcher did not supply the extra.
        subOrderIds = (List<String>) getIntent().getSerializableExtra("SUBORDERIDS");
        refundLesson.setLayoutManager(new LinearLayoutManager(this));
        refundLesson.setNestedScrollingEnabled(false);
        _presenter.getOrderRefundDetails(RenteToParent.getParentId(), orderId, orderType, subOrderIds);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("申请退班");
    }

    @Override
    protected void onRetryClick() {
        // Retrying repeats the same details request that initView makes.
        _presenter.getOrderRefundDetails(RenteToParent.getParentId(), orderId, orderType, subOrderIds);
    }

    @Override
    protected ApplyRefundPresenter createPresenter() {
        return new ApplyRefundPresenter();
    }

    @OnClick({R.id.rlChooseReason, R.id.tvSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rlChooseReason://选择原因
                // The window and its listener are created on the first tap and reused afterwards,
                // so the earlier window instance is shown again on later taps.
                if (applyRefundReasonWindow == null) {
                    applyRefundReasonWindow = new ApplyRefundReasonWindow(this, new ApplyRefundReasonWindow.OnApplyRefundReasonListener() {
                        @Override
                        public void onReasonSelect(List<String> selectItemList) {
                            // Both the list and the chips are cleared first, so a new selection
                            // replaces the old one. For example, picking A and B, then only C,
                            // leaves just C.
                            refundReason.clear();
                            reasonFlowLayout.removeAllViews();
                            for (String reason : selectItemList) {
                                TextView textv = (TextView) View.inflate(visitActivity(), R.layout.refund_reason_text, null);
                                textv.setText(reason);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                                        (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // These margins are raw pixels, not dp.
                                layoutParams.leftMargin = 10;
                                layoutParams.bottomMargin = 5;
                                textv.setLayoutParams(layoutParams);
                                reasonFlowLayout.addView(textv);
                                refundReason.add(reason);
                            }
                        }
                    });
                }
                applyRefundReasonWindow.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvSubmit:
                // Submission is refused with a toast until at least one reason has been chosen.
                if (refundReason.isEmpty()) {
                    toastMsg("请选择退班原因");
                } else {
                    // The comment is trimmed and may be empty; it is sent either way.
                    String applyReason = commentContentBox.getText().toString().trim();
                    _presenter.addOrderRefund(orderId, orderType, applyReason, quitAmount, refundReason, subOrderIds);
                }
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void refreshApplyRefundDetails(OrderRefundDetailsResponse.ResultBean data) {
        statusLayoutManager.showContent();
        ViewUtils.setEnabled(tvSubmit, true);
        quitAmount = data.data.quit_amount;
        tvRefundAmount.setText(getString(R.string.mall_cost, data.data.quit_amount));
        // The first response creates the adapter. Later responses, such as after a retry, refresh
        // it in place.
        if (adapter == null) {
            adapter = new ApplyRefundAdapter(visitActivity(), data.data.sub_order);
            refundLesson.setAdapter(adapter);
        } else {
            adapter.refresh(data.data.sub_order);
        }
    }

    @Override
    public void provideApplyRefundStatus(AddOrderRefundResponse.ResultBean data) {
        // The status is compared as a string; calling equals on the literal means a null status
        // falls through to the dialog rather than throwing.
        if ("1".equals(data.status)) {
            // Other RxBus subscribers are notified before the success screen opens.
            RxBus.post(new ApplyRefundEvent(2));
            ApplyRefundSuccessActivity.startFrom(visitActivity(), data.service_number);
        } else {
            callPhoneDialog();
        }
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    private SimpleTipDialog dialog;

    public void callPhoneDialog() {
        // Built once on first failure and shown again on later failures.
        if (dialog == null) {
            dialog = new SimpleTipDialog.Builder().attach(visitActivity())
                    .tipMsg("抱歉，该课程无法退班，如有疑问可联系校方客服人员。")
                    .title("提示")
                    .leftButtonText("确定")
                    .rightButtonText("联系客服")
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // If the permission is already granted, callPhone runs right here;
                            // otherwise the call waits for onRequestPermissionsResult.
                            requestPermission();
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .create();
        }
        dialog.show();
    }

    private void requestPermission() {
        // Runtime checks apply only from API 23; on older versions CALL_PHONE is granted at
        // install, so the call is placed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCallPhonePermission = ContextCompat.checkSelfPermission(visitActivity(), Manifest.permission.CALL_PHONE);
            if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                //没有权限，向用户请求权限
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
            case Constants.PERMISSIONS_REQUEST_CALL_PHONE:
                // Only one permission is requested, so only the first result is checked. A denial
                // silently does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
                break;
            default:
                // Request codes not raised here are passed on to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL dials immediately without the dialer confirmation and needs CALL_PHONE,
        // which is why every path here goes through requestPermission first.
        intent.setData(Uri.parse("tel:" + AppInitialize.initContactPhone()));
        startActivity(intent);
    }
}
