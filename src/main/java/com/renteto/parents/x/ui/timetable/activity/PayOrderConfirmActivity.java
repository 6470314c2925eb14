/*
 * Shows an order awaiting payment, lets the parent pick a payment method and moves the payment
 * through to a result page. Order data comes either as a parcelled add-order result read from the
 * intent, or is requested by order id through the presenter. The getPayOrderConfirm callback fills
 * the screen, chooses between zero pay and method selection, and starts the payment countdown. The
 * pay button asks the presenter for the merchant's pay modes, and payMethod then starts the chosen
 * payment. The flags isPay, isChecking, isCountDown and isAlive are shared by these callbacks,
 * onResume and the countdown, and decide when the payment status is queried and whether the
 * timeout dialog appears.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.GetPayMethodResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.paymethod.weixinpay.WeChatPay;
import com.renteto.parents.x.api.wxprogram.WxMiniProgram;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.config.PayConfig;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.invoice.ui.InvoiceRecordsActivity;
import com.renteto.parents.x.ui.mine.activity.CodePayWebActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.timetable.presenter.PayOrderConfirmPresenter;
import com.renteto.parents.x.ui.timetable.view.PayOrderConfirmView;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.CountDownTimerView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 支付订单确认
 */
public class PayOrderConfirmActivity extends BaseMvpStatusActivity<PayOrderConfirmView, PayOrderConfirmPresenter> implements PayOrderConfirmView {
    /**
     * Sent as the FinishEvent payload from the error-state dialog, so subscribers that match this
     * value react to it.
     */
    public static final String TAG = "PayOrderSuccessActivity";
    /**
     * Intent extra keys: PAYMENT carries the parcelled AddOrderResponse, and FROM_SUBORDER chooses
     * which launch data initView reads.
     */
    public static final String PAYMENT = "PAYMENT";
    public static final String FROM_SUBORDER = "FROM_SUBORDER";
    @Bind(R.id.zeroPay)
    RelativeLayout zeroPay;
    @Bind(R.id.zeroChecker)
    CheckBox zeroChecker;
    @Bind(R.id.aLiPayChecker)
    CheckBox aLiPayChecker;
    @Bind(R.id.weChatChecker)
    CheckBox weChatChecker;
    @Bind(R.id.aliPay)
    RelativeLayout aliPay;
    @Bind(R.id.weChatPay)
    RelativeLayout weChatPay;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.tv_pay_cost)
    TextView tv_pay_cost;
    @Bind(R.id.ll_course_list)
    LinearLayout ll_course_list;
    @Bind(R.id.countDownTimer)
    CountDownTimerView countDownTimer;
    @Bind(R.id.btn_pay)
    Button btn_pay;
    @Bind(R.id.sv_pay_view)
    ScrollView sv_pay_view;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.ll_more_paymethod)
    LinearLayout ll_more_paymethod;

    /**
     * Created on the first tap of toolbar back navigation and reused afterwards; onDestroy
     * dismisses it.
     */
    private SimpleTipDialog dialog;
    /**
     * Read from the intent in initView, where a missing extra counts as true. When false, the
     * order is requested by id and onRetryClick can request it again.
     */
    private boolean fromSubOrder = false;
    /**
     * Set once a payment has been handed off in payMethod, and cleared by refreshOrderPayStatus on
     * an unpaid result. While it is set, onResume queues a status check, and the countdown's stop
     * leaves the timeout dialog to that check.
     */
    private boolean isPay = false;
    private boolean isAlive;
    private String parentID;
    private String orderID;
    private AddOrderResponse payMent;
    private String serial_number;
    private String time_length;
    private String orderType;
    /**
     * Turns true when the countdown ends and stays true; refreshOrderPayStatus reads it to decide
     * whether an unpaid result shows the timeout dialog.
     */
    private boolean isCountDown = false;
    /**
     * Keeps onResume from queuing a second delayed status check until refreshOrderPayStatus clears
     * it.
     */
    private boolean isChecking = false;
    /**
     * Kept from getPayOrderConfirm; the mini-program path in payMethod needs it and only shows a
     * wait message while it is null.
     */
    private AddOrderResponse.ResultBean payResult;
    private String realMoney;

    /**
     * 按订单ID启动
     */
    public static void startFrom(Activity activity, String orderId, boolean fromSubOrder, String orderType) {
        // initView reads this orderID extra only when fromSubOrder is false.
        Intent intent = new Intent(activity, PayOrderConfirmActivity.class);
        intent.putExtra("orderID", orderId);
        intent.putExtra("ORDERTYPE", orderType);
        intent.putExtra(FROM_SUBORDER, fromSubOrder);
        LauncherManager.launcher.launch(activity, intent);
    }

    /**
     * 按下单结果启动
     */
    public static void startFrom(Activity activity, AddOrderResponse payment, boolean fromSubOrder, String orderType) {
        // initView reads the PAYMENT extra only when fromSubOrder is true.
        Intent intent = new Intent(activity, PayOrderConfirmActivity.class);
        intent.putExtra(PAYMENT, payment);
        intent.putExtra("ORDERTYPE", orderType);
        intent.putExtra(FROM_SUBORDER, fromSubOrder);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("确认支付");
    }

    @Override
    protected void onRetryClick() {
        // Only the order-id path has something to request again; for a parcelled order a retry
        // does nothing.
        if (!fromSubOrder) _presenter.getMyOrderConfirmPayment(orderID, parentID, orderType);
    }

    @Override
    protected void onViewCreated() {
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back here with isPay set means a payment went to another app or page. One status
        // check is queued 800 ms later, and isChecking blocks more checks until
        // refreshOrderPayStatus clears it. This check queries by orderID, while checkPayStatus()
        // queries by serial_number.
        if (isPay) {
            if (!isChecking) {
                isChecking = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        _presenter.checkPayStatus(orderID);
                    }
                }, 800);
            }
        }
    }

    /**
     * 支付类型
     */
    public enum PayType {
        /**
         * Each constant carries a string code that getCode returns; NoCheck means no method has
         * been chosen yet.
         */
        WeChatPay("4"),
        AliPay("2"),
        ZeroPay("3"),
        NoCheck("1");

        private String code;

        PayType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Starts as NoCheck; openZeroPay, closeZeroPay and onClickView change it, and the pay button
     * dispatches on it.
     */
    PayType payType = PayType.NoCheck;

    public void setListener() {
        // Toolbar back navigation asks for confirmation instead of leaving at once.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayPayMentDialog();
            }
        });
        // Tapping the more-methods row hides it and reveals the aliPay row; getPayOrderConfirm
        // shows this row only when both methods are enabled.
        addViewSubscription(RxView.clicks(ll_more_paymethod)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ll_more_paymethod.setVisibility(View.GONE);
                        aliPay.setVisibility(View.VISIBLE);
                    }
                })
        );
        // Taps pass through RxExt's click throttle before the switch runs, and the subscription is
        // registered through addViewSubscription.
        addViewSubscription(RxView.clicks(btn_pay)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        switch (payType) {
                            case NoCheck:
                                toastMsg("请先选择您的支付方式");
                                break;
                            case AliPay:
                            case WeChatPay:
                                // Both online methods first request the merchant's pay modes; the
                                // payment itself is started from payMethod.
                                _presenter.getPayMode(payType);
                                break;
                            case ZeroPay:
                                // Zero pay skips the mode lookup and is sent only when both ids
                                // are non-empty; otherwise the tap does nothing.
                                if (!TextUtils.isEmpty(orderID) && !TextUtils.isEmpty(parentID))
                                    _presenter.orderZeroPay(orderID, parentID);
                                break;
                        }
                    }
                })
        );
    }


    /**
     * 是否安装微信及支持微信支付
     */
    private boolean isWXAppInstalledAndSupported() {
        // The app is registered with the configured app id before the query. A true result needs
        // both an installed client and a reported API level at or above the SDK's
        // PAY_SUPPORTED_SDK_INT.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(AppConfig.getAppId());
        return iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    public void initView() {
        // isAlive turns true here and false in onDestroy; result callbacks and the countdown check
        // it before opening dialogs.
        isAlive = true;
        orderType = getIntent().getStringExtra("ORDERTYPE");
        // Because a missing FROM_SUBORDER counts as true, the PAYMENT-extra path is the default.
        // parentID is checked for emptiness before each pay call.
        fromSubOrder = getIntent().getBooleanExtra(FROM_SUBORDER, true);
        parentID = RenteToParent.getParentId();
        if (fromSubOrder) {
            payMent = getIntent().getParcelableExtra(PAYMENT);
            // The sub-order path fills the screen straight from the intent with no request; the
            // order-id path asks the presenter instead.
            orderID = payMent.result.order_id;
            getPayOrderConfirm(payMent);
        } else {
            orderID = getIntent().getStringExtra("orderID");
            _presenter.getMyOrderConfirmPayment(orderID, parentID, orderType);
        }
    }

    @Override
    protected PayOrderConfirmPresenter createPresenter() {
        return new PayOrderConfirmPresenter();
    }


    @Override
    public void codePayParams(String params) {
        CodePayWebActivity.startFrom(visitActivity(), "订单支付", params);
    }

    @Override
    public void aLiPayResult(String resultStatus, String result) {
        // Only status 9000 leads to a status query. 6001 and 8000 each show their own toast, and
        // any other status is ignored.
        if (TextUtils.equals("9000", resultStatus)) {
            checkPayStatus();
        } else {
            if (TextUtils.equals("6001", resultStatus)) {
                toastMsg("支付取消");
            } else if (TextUtils.equals("8000", resultStatus)) {
                toastMsg("支付异常");
            }
        }
    }

    @Override
    public void refreshOrderPayStatusErr() {
    }

    @Override
    public void refreshOrderPayStatus(boolean isSuccess) {
        RxBus.post(new OrderStatusChangedEvent(1, orderID));
        // There are three outcomes. Paid opens the result page with PAYSUCCESS. Unpaid after a
        // handed-off payment resets isPay and, if the page is alive and the countdown has ended,
        // disables paying and shows the timeout dialog. Unpaid with no payment handed off opens
        // the result page with PAYINHAND. The status-change event is posted before any of these.
        if (isSuccess) {
            PayOrderSuccessActivity.startFrom(getActivity(), orderID, realMoney, PayOrderSuccessActivity.PAYSUCCESS);
            finish();
        } else {
            if (isPay) {//已提交付款请求,还未支付
                isPay = false;
                if (isAlive && isCountDown) {//判断页面是否存活,倒计时是否走到0了
                    ViewUtils.setEnabled(btn_pay, false);
                    displayOverTimeDialog();
                }
            } else {
                PayOrderSuccessActivity.startFrom(getActivity(), orderID, realMoney, PayOrderSuccessActivity.PAYINHAND);
                finish();
            }
        }
        // Cleared last so that the next onResume can queue another check.
        isChecking = false;
    }

    @Override
    public void aliPayError() {
        toastMsg("支付异常");
    }

    @Override
    public void provideWeChatParams(OrderPaymentResponse.ResultBean.DataBean dataBean) {
        //发送微信支付提交
        new WeChatPay(visitActivity()).pay(dataBean);
    }

    @Override
    public void intentEvent(int event) {
        // Event 0 opens the order list and event 1 the invoice records, each finishing this page;
        // other values are ignored.
        switch (event) {
            case 0:
                MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                finish();
                break;
            case 1:
                InvoiceRecordsActivity.startFrom(visitActivity());
                finish();
                break;
        }
    }

    @Override
    public void payMethod(GetPayMethodResponse.PayMethod payMethod) {
        //获取商家支持的支付方式回调
        switch (payType) {
            // For Alipay, isPay is set before the mode is checked, so a later onResume will query
            // the status. A CODE_PAY mode needs the client installed; any other mode value goes to
            // orderPayment unchanged.
            case AliPay:
                if (!TextUtils.isEmpty(orderID) && !TextUtils.isEmpty(parentID)) {
                    isPay = true;
                    if (PayConfig.CODE_PAY.equals(payMethod.ali_pay)) {
                        if (checkAliPayInstalled()) {
                            _presenter.orderPayment(payMethod.ali_pay, orderID, parentID);
                        } else {
                            toastMsg("请您先安装支付宝客户端");
                        }
                    } else _presenter.orderPayment(payMethod.ali_pay, orderID, parentID);

                }
                break;
            case WeChatPay:
                // WeChat needs a supported client first. WECHAT_PAY requests an order payment,
                // MINI_PROGRAM_PAY opens the mini program with the loaded order, and any other
                // mode does nothing. isPay is set only when one of the two starts.
                if (!TextUtils.isEmpty(orderID) && !TextUtils.isEmpty(parentID)) {
                    if (isWXAppInstalledAndSupported()) {
                        if (PayConfig.WECHAT_PAY.equals(payMethod.wx_pay)) {
                            isPay = true;
                            _presenter.orderPayment(PayConfig.WECHAT_PAY, orderID, parentID);
                        } else if (PayConfig.MINI_PROGRAM_PAY.equals(payMethod.wx_pay)) {
                            if (payResult != null) {
                                isPay = true;
                                new WxMiniProgram(visitActivity()).sendReq(payResult, PayConfig.MINI_PROGRAM_PAY);
                            } else {
                                toastMsg("正在获取订单信息，请稍候");
                            }
                        }
                    } else {
                        toastMsg("请您先安装微信5.0以上客户端");
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void provideSerialNumber(String serial_number) {
        // Stored for checkPayStatus(), which queries by this serial number; until it has been
        // provided, that query receives null.
        this.serial_number = serial_number;
    }

    @Override
    public void checkPayStatus() {
        _presenter.checkPayStatus(serial_number);
    }


    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void getPayOrderConfirm(AddOrderResponse orderPayment) {
        statusLayoutManager.showContent();
        sv_pay_view.setVisibility(View.VISIBLE);
        payResult = orderPayment.result;
        tv_order_num.setText(payResult.trade_no);
        realMoney = payResult.money;
        // Example: money "0.00" converts to 0.0f, which switches to zero pay and forces payType to
        // ZeroPay. A non-zero amount resets payType to NoCheck and unchecks every option.
        if (0.0f == DataConverter.toFloat(realMoney)) {
            openZeroPay();
        } else {
            closeZeroPay();
        }
        boolean wxPayEnable = orderPayment.result.merchant_pay_type.wechat_pay;
        boolean aliPayEnable = orderPayment.result.merchant_pay_type.ali_pay;
        // With both methods enabled, only weChatPay is made visible here; aliPay keeps its state
        // until the more-methods row reveals it. Otherwise each row follows its own flag.
        if (wxPayEnable && aliPayEnable) {
            ViewUtils.setVisible(weChatPay, wxPayEnable);
            ll_more_paymethod.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.setVisible(aliPay, aliPayEnable);
            ViewUtils.setVisible(weChatPay, wxPayEnable);
        }
        time_length = payResult.time_length;
        tv_pay_cost.setText(String.format(getString(R.string.mall_cost), realMoney));
        List<String> goods_names = payResult.goods_names;
        // Rows are appended without clearing ll_course_list. Each row is a 13dp TextView, and
        // every row after the first has a 25px top margin.
        for (int i = 0; i < goods_names.size(); i++) {// 课程列表
            TextView textView = new TextView(getActivity());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) lp.topMargin = 25;
            textView.setLayoutParams(lp);
            textView.setText(goods_names.get(i));
            ll_course_list.addView(textView);
        }

        //倒计时
        Date createTimeDate = DateFormatter.format(payResult.created, DateFormatter.Formatter.yyyy_MM_dd__HH___mm___ss);
        // The deadline is the creation time plus time_length minutes, so time_length must be an
        // integer string for parseInt.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(createTimeDate);
        calendar.add(Calendar.MINUTE, Integer.parseInt(time_length));
        countDownTimer.setCountDownDelegate(new CountDownTimerView.CountDownDelegate() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                // isCountDown records the expiry even when no dialog is shown here. While a
                // payment is in progress, the dialog decision waits for refreshOrderPayStatus.
                isCountDown = true;
                if (isAlive && !isPay) {
                    ViewUtils.setEnabled(btn_pay, false);
                    displayOverTimeDialog();
                }
            }

            @Override
            public void onCountDown(int currentValue) {

            }

            @Override
            public void onCancel() {

            }
        });

        // system_time is in seconds and is scaled to milliseconds, so the remaining time is
        // measured against server time, not the device clock. Example: created 10:00:00,
        // time_length "15" and system_time at 10:05:00 give 600000 ms.
        Date system = new Date(Long.parseLong(payResult.system_time) * 1000);
        countDownTimer.start(calendar.getTimeInMillis() - system.getTime());
    }

    public boolean checkAliPayInstalled() {
        // 获取手机里所有已安装的软件包信息
        List<PackageInfo> pinfo = ParentApplication.getContext().getPackageManager().getInstalledPackages(0);
        // Scans every installed package for the Alipay client's package name, compared
        // case-insensitively; an empty list gives false.
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equalsIgnoreCase("com.eg.android.AlipayGphone")) { // 如果包名是支付宝的包名
                return true;
            }
        }
        return false;
    }


    @Override
    public void getpayMentError(String error) {
        toastMsg(error);
    }

    public void displayPayMentDialog() {
        // Built only once, so the tip text keeps the time_length from the first tap, and later
        // taps show the same dialog again.
        if (null == dialog) {
            dialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(String.format(getString(R.string.time_length), time_length))
                    .title("您确定要放弃支付吗？")
                    .leftButtonText("确定放弃")
                    .rightButtonText("继续支付")
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            // Giving up only finishes this page; nothing about the order is sent.
                            finish();
                        }

                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    }).create();

        }
        dialog.show();
    }

    public void displayOverTimeDialog() {
        // Each call builds a new dialog. Both the button and dismissal call finish, so closing the
        // dialog in any way ends the page.
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("支付超时，请重新下单")
                .title("提示")
                .rightButtonText("确定")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                }).create().show();
    }

    public void displayErrorStateDialog() {
        // Posting a FinishEvent with TAG before finishing lets subscribed screens close as well;
        // dismissing without the button finishes only this page.
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("支付成功,请稍候去我的订单查看订单状态")
                .title("提示")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        RxBus.post(new FinishEvent(TAG));
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                }).create().show();
    }


    @OnClick({R.id.aliPay, R.id.weChatPay})
    public void onClickView(View v) {
        // Keeps the two checkboxes mutually exclusive; zero pay blocks this handler by making both
        // rows non-clickable.
        switch (v.getId()) {
            case R.id.aliPay:
                payType = PayType.AliPay;
                aLiPayChecker.setChecked(true);
                weChatChecker.setChecked(false);
                break;
            case R.id.weChatPay:
                payType = PayType.WeChatPay;
                weChatChecker.setChecked(true);
                aLiPayChecker.setChecked(false);
                break;
        }
    }

    public void openZeroPay() {
        payType = PayType.ZeroPay;
        zeroPay.setVisibility(View.VISIBLE);
        // The rows are made non-clickable so that onClickView cannot replace ZeroPay.
        aliPay.setClickable(false);
        weChatPay.setClickable(false);
        zeroChecker.setChecked(true);
        aLiPayChecker.setChecked(false);
        weChatChecker.setChecked(false);
    }

    public void closeZeroPay() {
        payType = PayType.NoCheck;
        zeroPay.setVisibility(View.GONE);
        aliPay.setClickable(true);
        weChatPay.setClickable(true);
        aLiPayChecker.setChecked(false);
        zeroChecker.setChecked(false);
        weChatChecker.setChecked(false);
    }

    @Override
    protected void onDestroy() {
        // Setting isAlive false stops late status results and the countdown from opening dialogs
        // on a closing page; only the cached back dialog is dismissed here.
        isAlive = false;
        if (null != dialog) dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Returns this activity, for callers that expect a getActivity accessor.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_confirm;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Reports every key-up as unhandled without calling the superclass.
        return false;
    }
}
