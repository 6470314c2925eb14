/*
 * Confirms and pays one installment of a course order, using the plan data passed in the launching
 * intent. initView works out the amount due, shows the payment channels the merchant allows, lists
 * the plans and asks the presenter for saved bank cards. The chosen channel is held in payType.
 * The checkboxes, the card list and the zero-amount switch change it, and the pay button reads it
 * to open a WeChat mini-program request, call zero pay, or ask the presenter for payment
 * parameters. The presenter answers through the view callbacks. WeChat and Alipay set needRefresh,
 * so returning to the screen in onResume opens the result page in its in-progress state.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.InstallmentOrdersResponse;
import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.api.response.YLPayOrderResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.wxprogram.WxMiniProgram;
import com.renteto.parents.x.config.PayConfig;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.mine.activity.CodePayWebActivity;
import com.renteto.parents.x.ui.timetable.adapter.InstallmentOrderConfirmAdapter;
import com.renteto.parents.x.ui.timetable.adapter.PayCardAdapter;
import com.renteto.parents.x.ui.timetable.presenter.HopePayOrderConfirmPresenter;
import com.renteto.parents.x.ui.timetable.view.HopePayOrderConfirmView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.inputdialog.InputDialog;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.coding.qzy.baselibrary.utils.background.view.BLLinearLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

import qzy.knowledge.com.photopicker.utils.StringUtils;

import rx.functions.Action1;

public class InstallmentOrderConfirmActivity extends BaseMvpStatusActivity<HopePayOrderConfirmView, HopePayOrderConfirmPresenter> implements HopePayOrderConfirmView, PayCardAdapter.OnItemListener {

    /**
     * Sent as the FinishEvent tag when the error-state dialog is confirmed. Listeners on the RxBus
     * match on this value.
     */
    public static final String TAG = "PayOrderSuccessActivity";

    /**
     * Intent extra keys. initView reads only DATABEAN, so that bean is what populates the screen.
     */
    public static final String ORDERIDTIT = "ORDERID";
    public static final String DATABEAN = "DATABEAN";
    /**
     * Launches the screen with a serialized installment-order bean. initView reads the order id,
     * plans and merchant pay options back from it.
     */
    public static void startFrom(Activity activity, InstallmentOrdersResponse.Result.DataBean dataBean) {
        Intent intent = new Intent(activity, InstallmentOrderConfirmActivity.class);
        intent.putExtra(DATABEAN, dataBean);
        LauncherManager.launcher.launch(activity, intent);
    }
    public static void startFrom(Activity activity, String orderID) {
        Intent intent = new Intent(activity, InstallmentOrderConfirmActivity.class);
        intent.putExtra(ORDERIDTIT, orderID);
        LauncherManager.launcher.launch(activity, intent);
    }

    /**
     * Payment channels. Each code is the string that getPayType sends to the server; for example,
     * balance plus card would give codes 4 and 1. NoCheck is the starting state, and while it
     * holds, the pay button only asks the user to pick a channel.
     */
    public enum PayType {
        CardPay("1"),
        WeChatPay("2"),
        AliPay("3"),
        BalancePay("4"),
        ZeroPay("5"),
        MixPay("6"),
        NoCheck("7");

        private String code = "";

        PayType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Amount of the first plan whose status is awaiting payment. It decides zero pay, is shown in
     * the SMS dialog and is passed to the result page; it stays null when no plan matches.
     */
    private String realMoney;
    @Override
    protected void onRetryClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_installment_pay_order;
    }

    @Override
    protected void initTitleBar()
    {
        setTitleCenter("确认支付");
    }

    @Override
    protected void onViewCreated() {
        initView();
        setListener();
    }

    /**
     * After WeChat or Alipay is launched, needRefresh is true. Coming back therefore goes straight
     * to the result page in the in-progress state and finishes this screen. The card flow clears
     * the flag in provideParCardParams.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(needRefresh){
            refreshOrderPayStatus(false);
        }
    }

    @Override
    protected HopePayOrderConfirmPresenter createPresenter() {
        return new HopePayOrderConfirmPresenter();
    }

    @Bind(R.id.cardPay) RelativeLayout cardPay;
    @Bind(R.id.tv_order_num) TextView tv_order_num;
    @Bind(R.id.balanceTag) TextView balanceTag;
    @Bind(R.id.balancePay) RelativeLayout balancePay;
    @Bind(R.id.weChatRealPay) RelativeLayout weChatRealPay;
    @Bind(R.id.aliPay) RelativeLayout aliPay;
    @Bind(R.id.tv_pay_cost) TextView tv_pay_cost;
    @Bind(R.id.btn_pay) Button btn_pay;
    @Bind(R.id.toolbar) ToolbarWrapper toolbar;
    @Bind(R.id.goodsName) TextView goodsName;
    @Bind(R.id.weChatRealChecker) CheckBox weChatRealChecker;
    @Bind(R.id.aLiPayChecker) CheckBox aLiPayChecker;
    @Bind(R.id.balanceChecker) CheckBox balanceChecker;
    @Bind(R.id.zeroChecker) CheckBox zeroChecker;
    @Bind(R.id.weChatChecker) CheckBox weChatChecker;
    @Bind(R.id.zeroPay) RelativeLayout zeroPay;

    @Bind(R.id.cardView) RecyclerView cardView;
    @Bind(R.id.tvManager) TextView tvManager;
    @Bind(R.id.addNewCard) BLLinearLayout addNewCard;
    @Bind(R.id.rcyCourseView) RecyclerView rcyCourseView;
    /**
     * The first plan flagged for payment and the account balance, both parsed in initView and
     * compared when the balance box is tapped. If no plan is flagged, both stay 0.
     */
    private float total_amount;
    private float balances;
    private String orderID;
    private String parentID;
    private InstallmentOrdersResponse.Result.DataBean dataBean;
    private InstallmentOrderConfirmAdapter adapter;
    private SimpleTipDialog dialog;
    /**
     * Set by provideSerialNumber and read by checkPayStatus, so it is null until that callback has
     * run.
     */
    private String serial_number;
    /**
     * Value from the card-pay response, sent back together with the SMS code in payQuickConfirm.
     */
    private String thpinfo;
    private InputDialog inputDialog;
    private PayCardAdapter payCardAdapter;
    /**
     * The current channel. It starts as NoCheck, and initZeroPay overwrites it during initView, to
     * ZeroPay or back to NoCheck.
     */
    PayType payType = PayType.NoCheck;
    /**
     * The selected bank card. It stays null until a card row is tapped and is reset whenever the
     * card list reloads.
     */
    PayCardResponse.ResultBean.PayCard current = null;
    private List<PayCardResponse.ResultBean.PayCard> cards;
    private boolean needRefresh = false;
    /**
     * Connects the toolbar back button to the abandon-payment dialog. It also sets up throttled
     * click streams for adding a card, managing cards and paying, each registered through
     * addViewSubscription.
     */
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayPayMentDialog();
            }
        });
        addViewSubscription(RxView.clicks(addNewCard)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AddNewCardActivity.startFrom(visitActivity());
                    }
                }));
        addViewSubscription(RxView.clicks(tvManager)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        EditPayCardActivity.startFrom(visitActivity(), cards);
                    }
                }));
        addViewSubscription(RxView.clicks(btn_pay)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Dispatches on the channel chosen earlier. Card pay needs a selected
                        // card. WeChat skips any server call here and opens the mini-program
                        // directly. Alipay and balance ask the presenter for parameters. Zero pay
                        // calls the presenter only when both ids are non-empty; otherwise the tap
                        // has no effect.
                        switch (payType) {
                            case NoCheck:
                                toastMsg("请先选择您的支付方式");
                                break;
                            case CardPay:

                                if (current != null) {
                                    getPayment();
                                } else {
                                    toastMsg("请您选择支付银行卡");
                                }

                                break;
                            case WeChatPay: {
                                // Set before leaving the app, so onResume treats the return as the
                                // end of an attempt.
                                needRefresh = true;
                                WxMiniProgram weChatMiniProgram=new WxMiniProgram(visitActivity());
                                weChatMiniProgram.sendReq(orderID, PayConfig.WECHAT_PAY);
                                break;
                            }
                            case AliPay:
                            case BalancePay:
                                getPayment();
                                break;
                            case ZeroPay:
                                if (!TextUtils.isEmpty(orderID) && !TextUtils.isEmpty(parentID)) {
                                    _presenter.orderZeroPay(orderID, parentID);
                                }
                                break;
                        }
                    }
                }));
    }

    /**
     * Sends the order id, parent id, current student id, the selected card's agreeid and the
     * comma-joined channel codes. agreeid is an empty string when no card is picked, as with
     * Alipay or balance. The reply arrives in one of the provide*Params callbacks or in
     * getpayMentError.
     */
    public void getPayment() {
        _presenter.getPayment(orderID, parentID,
                SpsActions.getStudent()
                        .student_id, current != null ? current.agreeid : "",
                getPayType()
        );
    }

    public void initView() {
        parentID = RenteToParent.getParentId();
        cardView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        cardView.setNestedScrollingEnabled(false);
        payCardAdapter = new PayCardAdapter();
        cardView.setAdapter(payCardAdapter);
        payCardAdapter.setOnClickListener(this);
        //接受分期订单
        dataBean = (InstallmentOrdersResponse.Result.DataBean) getIntent().getSerializableExtra(DATABEAN);
        orderID = dataBean.order_id;

        // realMoney has to be found before initPayView below, because initZeroPay reads it there.
        // The loop stops at the first plan that is awaiting payment.
        for (int i = 0; i < dataBean.payament_plans.size(); i++) {
            if("待付款".equals(dataBean.payament_plans.get(i).status_name)){
                realMoney = dataBean.payament_plans.get(i).total_amount;
                break;
            }
        }


        String name = dataBean.course_name;
        String money = dataBean.total_amount;
        //初始化界面可见可得内容
        initPayView(orderID, money, name);

        // Each channel row is shown only when the merchant pay-type block exists and enables that
        // channel. A null block hides the balance, WeChat and Alipay rows.
        if(dataBean.merchant_pay_type !=null
                && dataBean.merchant_pay_type.account_pay.status){
            balancePay.setVisibility(View.VISIBLE);
            balanceTag.setText(getString(R.string.text_balance_money, dataBean.merchant_pay_type.account_pay.balances));
        }else {
            balancePay.setVisibility(View.GONE);
        }

        if(dataBean.merchant_pay_type !=null && dataBean.merchant_pay_type.wechat_pay){
            weChatRealPay.setVisibility(View.VISIBLE);
        }else {
            weChatRealPay.setVisibility(View.GONE);
        }
        if(dataBean.merchant_pay_type !=null && dataBean.merchant_pay_type.ali_pay){
            aliPay.setVisibility(View.VISIBLE);
        }else {
            aliPay.setVisibility(View.GONE);
        }
        rcyCourseView.setLayoutManager(new LinearLayoutManager(this));
        rcyCourseView.setNestedScrollingEnabled(false);
        adapter = new InstallmentOrderConfirmAdapter(visitActivity());
        rcyCourseView.setAdapter(adapter);
        adapter.refresh(dataBean.payament_plans);

        // The card list loads asynchronously and arrives in providePayCard.
        _presenter.getPayCard();
        // Takes the first plan whose is_need_payment is "1". For example, if plans of 300 and 300
        // exist and only the second is flagged, total_amount becomes 300. With no flagged plan,
        // both values stay 0 and the balance check in onClickView passes.
        for (int i = 0; i < dataBean.payament_plans.size(); i++) {
            if("1".equals(dataBean.payament_plans.get(i).is_need_payment)){
                total_amount = Float.parseFloat(dataBean.payament_plans.get(i).total_amount);
                balances = Float.parseFloat(dataBean.merchant_pay_type.account_pay.balances);
                break;
            }
        }
    }


    @Override
    public void refreshCard() {
        _presenter.getPayCard();
    }

    @Override
    public void codePayParams(String response) {
        CodePayWebActivity.startFrom(visitActivity(), "订单支付", response);
    }

    @Override
    public void aLiPayResult(String resultStatus, String memo) {

        // Only 9000 moves on to checking the order on the server. 6001 and 8000 each show a toast,
        // and any other code is ignored.
        if (TextUtils.equals(resultStatus, "9000")) {

            checkPayStatus();
        } else {
            if (TextUtils.equals(resultStatus, "6001")) {
                toastMsg("支付取消");

            } else if (TextUtils.equals(resultStatus, "8000")) {
                toastMsg("支付异常");
            }
        }
    }


    /**
     * Notifies listeners through RxBus with the order id, then replaces this screen with the
     * result page, in either the success or the in-progress state, showing realMoney.
     */
    @Override
    public void refreshOrderPayStatus(boolean isSuccess) {
        RxBus.post(new OrderStatusChangedEvent(1, orderID));
        if (isSuccess) {
            PayOrderSuccessActivity.startFrom(getActivity(), orderID, realMoney, PayOrderSuccessActivity.PAYSUCCESS);
            finish();
        } else {
            PayOrderSuccessActivity.startFrom(getActivity(), orderID, realMoney, PayOrderSuccessActivity.PAYINHAND);
            finish();

        }
    }

    /**
     * Card payment needs an SMS code. The returned thpinfo is kept for payQuickConfirm, and
     * needRefresh is cleared so onResume does not redirect while the dialog is open.
     */
    @Override
    public void provideParCardParams(YLPayOrderResponse response) {
        if (response.status) {
            needRefresh = false;
            thpinfo = response.result.thpinfo;
            initInputDialog();
        }
    }

    @Override
    public void provideWeChatPayParams(YLPayOrderResponse response) {
        // The response is not read here. This does the same as the pay button's WeChat branch.
        needRefresh = true;
        WxMiniProgram weChatMiniProgram= new WxMiniProgram(visitActivity());
        weChatMiniProgram.sendReq(orderID, PayConfig.WECHAT_PAY);
    }

    @Override
    public void provideAliPayParams(YLPayOrderResponse response) {
        // Opens the payinfo string as a URI with ACTION_VIEW so another app or a browser handles
        // it. On return, onResume redirects because needRefresh is set.
        needRefresh = true;
        String alipayurl = response.result.payinfo;
        Uri alipayUrl = Uri.parse(alipayurl);
        Intent intent = new Intent(Intent.ACTION_VIEW,alipayUrl);
        startActivity(intent);
    }

    @Override
    public void provideSerialNumber(String serialNumber) {
        this.serial_number = serialNumber;
    }

    @Override
    public void checkPayStatus() {
        _presenter.checkPayStatus(serial_number);
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    /**
     * Refreshes the order number, cost and first goods name from a server response. The zero-pay
     * state still comes from realMoney, not from the response's money.
     */
    @Override
    public void getPayOrderConfirm(HopeAddOrderResponse alipayResponse) {
        initPayView(
                alipayResponse.result.order_id,
                alipayResponse.result.money,
                alipayResponse.result.goods_names.get(0)
        );
    }

    /**
     * Shows the content state and fills the order number, formatted cost and name. The zero-pay
     * toggle at the end resets payType.
     */
    private void initPayView(String orderNum, String money, String goodsName) {
        statusLayoutManager.showContent();
        tv_order_num.setText(orderNum);
        tv_pay_cost.setText(String.format(getString(R.string.mall_cost), money));
        this.goodsName.setText(goodsName);
        initZeroPay(realMoney);
    }


    /**
     * When the price converts to 0, the screen switches to zero pay. Any other value restores the
     * normal channels with payType NoCheck.
     */
    private void initZeroPay(String price) {
        if (0 == DataConverter.toFloat(price)) {
            openZeroPay();
        } else {
            closeZeroPay();
        }
    }

    @Override
    public void getpayMentError(String msg) {
        toastMsg(msg);
    }

    /**
     * Built once and reused. The left button finishes the screen and leaves the order unpaid; the
     * right button only dismisses the dialog.
     */
    public void displayPayMentDialog() {
        if (dialog == null) {
            dialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("订单会为您保留，可在“我的订单”中进行支付")
                    .title("您确定要放弃支付吗？")
                    .leftButtonText("确定放弃")
                    .rightButtonText("继续支付")
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialogInterface) {
                            finish();
                        }

                        @Override
                        public void onRightClick(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                        }
                    })
                    .create();
        }
        dialog.show();
    }

    /**
     * Built fresh on each call. Confirming posts a FinishEvent tagged with TAG, then dismisses and
     * finishes. onDismiss also finishes, so closing the dialog in any way leaves the screen.
     */
    public void displayErrorStateDialog() {
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("支付成功,请稍候去我的订单查看订单状态")
                .title("提示")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialogInterface) {

                    }

                    @Override
                    public void onRightClick(DialogInterface dialogInterface) {

                        RxBus.post(new FinishEvent(TAG));
                        dialogInterface.dismiss();
                        finish();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finish();
                    }
                })
                .create()
                .show();
    }


    /**
     * Makes the three checkboxes behave like radio buttons. closePayChecked unchecks everything,
     * including the card list, and then the tapped box is checked again, because a CheckBox has
     * already toggled itself by the time the click arrives.
     */
    @OnClick({R.id.balanceChecker, R.id.aLiPayChecker, R.id.weChatRealChecker})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.balanceChecker:
                // For example, with total_amount 150 and balances 100, balance is rejected and the
                // box the click just ticked is unchecked. payType keeps its previous value.
                if(total_amount>balances){
                    toastMsg("账户余额不足");
                    balanceChecker.setChecked(false);
                }else {
                    payType = PayType.BalancePay;
                    closePayChecked();
                    balanceChecker.setChecked(true);
                }
                break;
            case R.id.aLiPayChecker:
                payType = PayType.AliPay;
                closePayChecked();
                aLiPayChecker.setChecked(true);

                break;
            case R.id.weChatRealChecker:
                payType = PayType.WeChatPay;
                closePayChecked();
                weChatRealChecker.setChecked(true);

                break;
        }
    }

    /**
     * Collects codes from the checked boxes and the card adapter in a fixed order: balance,
     * WeChat, Alipay, card. With only Alipay checked the list is [3]. The list is passed to
     * StringUtils.converToString with a comma separator.
     */
    public String getPayType() {
        List<String> list_pay_type = new ArrayList<>();
        if (balanceChecker.isChecked()) {
            list_pay_type.add(PayType.BalancePay.getCode());
        }
        if (weChatRealChecker.isChecked()) {
            list_pay_type.add(PayType.WeChatPay.getCode());
        }
        if (aLiPayChecker.isChecked()) {
            list_pay_type.add(PayType.AliPay.getCode());
        }
        if (payCardAdapter.isPayCard()) {
            list_pay_type.add(PayType.CardPay.getCode());

        }


        return StringUtils.converToString(",", list_pay_type);
    }

    /**
     * Clears every selectable channel but leaves payType alone, so each caller sets payType
     * itself.
     */
    public void closePayChecked() {
        balanceChecker.setChecked(false);
        weChatRealChecker.setChecked(false);
        aLiPayChecker.setChecked(false);
        payCardAdapter.clearChecked();
    }

    /**
     * Hides the card rows and checks the zero checker. With payType set to ZeroPay, the pay button
     * calls orderZeroPay.
     */
    public void openZeroPay() {
        payType = PayType.ZeroPay;
        zeroPay.setVisibility(View.VISIBLE);
        cardPay.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        addNewCard.setVisibility(View.GONE);
        cardPay.setClickable(false);
        zeroChecker.setChecked(true);
        weChatChecker.setChecked(false);
    }

    /**
     * Restores the card rows and sets payType to NoCheck, so the user has to pick a channel before
     * paying.
     */
    public void closeZeroPay() {
        payType = PayType.NoCheck;
        weChatChecker.setChecked(true);
        zeroPay.setVisibility(View.GONE);
        addNewCard.setVisibility(View.VISIBLE);
        cardPay.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
        cardPay.setClickable(true);
        zeroChecker.setChecked(false);
    }

    /**
     * Handles a tap on a card row. It clears the checkboxes, marks only the tapped row as selected
     * and stores that row in current; notifyDataSetChanged then redraws the selection.
     */
    @Override
    public void onItemClickListener(int position, List<PayCardResponse.ResultBean.PayCard> dataList) {
        closePayChecked();
        payType = PayType.CardPay;
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                current = dataList.get(i);
                dataList.get(i).isSelect = true;
            } else {
                dataList.get(i).isSelect = false;
            }
        }

        payCardAdapter.notifyDataSetChanged();


    }

    /**
     * A reload drops the old selection, so getPayment cannot send a card from the previous list.
     * The list is also kept for the card-management screen.
     */
    @Override
    public void providePayCard(List<PayCardResponse.ResultBean.PayCard> payCards) {
        current = null;
        this.cards = payCards;
        payCardAdapter.notifyAdapter(payCards);
        payCardAdapter.refresh(payCards);
    }

    /**
     * The dialog shows realMoney and accepts only a 6-character code. When the code is accepted,
     * it sends the order id, the code, thpinfo and current.agreeid to payQuickConfirm and closes.
     * Cancel does nothing.
     */
    private void initInputDialog() {
        inputDialog = new InputDialog(this, realMoney);
        inputDialog.setOnCenterItemClickListener(new InputDialog.OnCenterItemClickListener() {
            @Override
            public void OnSureClick(String msg) {
                if (TextUtils.isEmpty(msg) || msg.length() != 6) {
                    toastMsg("请输入6位验证码");
                } else {
                    _presenter.payQuickConfirm(
                            orderID

                            , msg, thpinfo, current.agreeid);

                    inputDialog.dismiss();
                }
            }

            @Override
            public void OnCancelClick() {
            }
        });
        inputDialog.show();

    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Returns false without calling super, so the Activity's own key-up handling does not run.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
