/*
 * Shows the payment confirmation screen for one order and starts the payment the user picks. A
 * startFrom overload packs the pay types, order id, amount and goods name into the intent.
 * initView reads them back, shows only the pay rows the bean allows, switches to zero-pay mode
 * when the amount is zero, and requests the saved bank cards. Checkbox and card taps set payType
 * and the checked state, which the pay button reads to call the presenter with a list of pay codes
 * or to open WeChat directly. Presenter callbacks then open a browser, WeChat or a code dialog,
 * and needRefresh makes onResume hand over to the result screen after the user comes back.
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

import com.renteto.parents.api.response.HopeAddNewOrderResponse;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.ParentOrdersResponse;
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

public class HopePayOrderConfirmActivity extends BaseMvpStatusActivity<HopePayOrderConfirmView, HopePayOrderConfirmPresenter> implements HopePayOrderConfirmView, PayCardAdapter.OnItemListener {

    public static final String PAYMENT = "PAYMENT";
    /**
     * Intent key used by the ParentOrder overload. initView reads it with getSerializableExtra,
     * whereas the HopeAddNewOrder overload stores its bean under the literal key
     * "MerchantPayTypeBean".
     */
    public static final String MERCHANTPAYTYPEBEAN = "MERCHANTPAYTYPEBEAN";

    /**
     * Tag carried by the FinishEvent that displayErrorStateDialog posts.
     */
    public static final String TAG = "PayOrderSuccessActivity";
    /**
     * Intent key that picks which bean type and key initView reads. When the extra is absent,
     * initView takes the sub-order branch.
     */
    public static final String FROM_SUBORDER = "FROM_SUBORDER";
    @Bind(R.id.zeroPay)
    RelativeLayout zeroPay;
    @Bind(R.id.zeroChecker)
    CheckBox zeroChecker;
    @Bind(R.id.weChatChecker)
    CheckBox weChatChecker;
    @Bind(R.id.aLiPayChecker)
    CheckBox aLiPayChecker;
    @Bind(R.id.weChatRealChecker)
    CheckBox weChatRealChecker;
    @Bind(R.id.balanceChecker)
    CheckBox balanceChecker;
    @Bind(R.id.cardPay)
    RelativeLayout cardPay;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.balanceTag)
    TextView balanceTag;
    @Bind(R.id.balancePay)
    RelativeLayout balancePay;
    @Bind(R.id.weChatRealPay)
    RelativeLayout weChatRealPay;
    @Bind(R.id.aliPay)
    RelativeLayout aliPay;
    @Bind(R.id.tv_pay_cost)
    TextView tv_pay_cost;
    @Bind(R.id.btn_pay)
    Button btn_pay;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.cardView)
    RecyclerView cardView;
    @Bind(R.id.tvManager)
    TextView tvManager;

    @Bind(R.id.addNewCard)
    BLLinearLayout addNewCard;
    @Bind(R.id.goodsName)
    TextView goodsName;
    /**
     * Amount exactly as received. It is shown in tv_pay_cost, tested for zero, and passed to the
     * result screen and to the code dialog.
     */
    private String realMoney;
    private String orderID;
    private boolean fromSubOrder = false;
    private HopeAddNewOrderResponse.ResultBean.MerchantPayTypeBean merchantPayTypeBean;
    private SimpleTipDialog dialog;
    /**
     * Set when payment goes on outside this screen, in the WeChat mini program or in whatever app
     * handles the Alipay link. While it is set, every onResume ends this screen with the
     * in-progress result. The card flow clears it because that flow ends in the in-app code
     * dialog.
     */
    private boolean needRefresh = false;
    /**
     * Stored by provideSerialNumber and sent back by checkPayStatus; it stays null if the
     * presenter never supplied one.
     */
    private String serial_number;
    private ParentOrdersResponse.Result.ParentOrder.MerchantPayTypeBean payTypeBean;
    private List<PayCardResponse.ResultBean.PayCard> cards;
    private PayCardAdapter payCardAdapter;
    /**
     * Value from the card-pay response that payQuickConfirm sends back together with the entered
     * code.
     */
    private String thpinfo;
    private InputDialog inputDialog;
    /**
     * Read in initView; zero pay is only requested when it is non-empty.
     */
    private String parentID;

    /**
     * Hands the order's pay types, number, amount and first goods name on as the extras that
     * initView reads.
     */
    public static void startFrom(Activity launcher, HopeAddOrderResponse response, boolean fromSubOrder) {
        // goods_names.get(0) throws on an empty list, so the response must name at least one item.
        // The six-argument call goes to the HopeAddNewOrder overload, so the bean lands under
        // "MerchantPayTypeBean".
        startFrom(launcher, response.result.merchant_pay_type, response.result.order_id, response.result.money, response.result.goods_names.get(0), fromSubOrder);
    }


    /**
     * The bean goes under the key that initView reads only on its sub-order branch. Pass
     * fromSubOrder as true here, or initView reads the other key, finds nothing and hides the
     * balance, WeChat and Alipay rows.
     */
    public static void startFrom(Activity launcher, HopeAddNewOrderResponse.ResultBean.MerchantPayTypeBean merchantPayTypeBean, String orderID, String params, String goodsName, boolean fromSubOrder) {
        Intent intent = new Intent(launcher, HopePayOrderConfirmActivity.class);
        intent.putExtra("MerchantPayTypeBean", merchantPayTypeBean);
        intent.putExtra("orderID", orderID);
        intent.putExtra("GOODS_NAME", goodsName);
        intent.putExtra("PARAMS", params);
        intent.putExtra(FROM_SUBORDER, fromSubOrder);
        LauncherManager.launcher.launch(launcher, intent);
    }

    /**
     * The bean goes under MERCHANTPAYTYPEBEAN, which initView reads only when fromSubOrder is
     * false, and params2 becomes the amount under PARAMS. With fromSubOrder true the bean is not
     * found and the three optional rows are hidden.
     */
    public static void startFrom(Activity launcher, ParentOrdersResponse.Result.ParentOrder.MerchantPayTypeBean merchantPayTypeBean, String orderID, String params1, String params2, String goodsName, boolean fromSubOrder) {
        Intent intent = new Intent(launcher, HopePayOrderConfirmActivity.class);
        intent.putExtra(HopePayOrderConfirmActivity.MERCHANTPAYTYPEBEAN, merchantPayTypeBean);
        intent.putExtra("orderID", orderID);
        intent.putExtra("GOODS_NAME", goodsName);
        intent.putExtra("PARAMS", params2);
        intent.putExtra(FROM_SUBORDER, fromSubOrder);
        LauncherManager.launcher.launch(launcher, intent);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("确认支付");
    }

    @Override
    protected void onViewCreated() {
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first start, when the flag is still false, so only a return
        // from WeChat or the Alipay handler reaches this call. It passes false, which opens the
        // result screen with the PAYINHAND status.
        if (needRefresh) {
            refreshOrderPayStatus(false);
        }
    }

    public void setListener() {
        // The back arrow does not close the screen directly; it asks whether to give up the
        // payment.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayPayMentDialog();
            }
        });

        addViewSubscription(RxView.clicks(addNewCard).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                AddNewCardActivity.startFrom(visitActivity());
            }
        }));

        addViewSubscription(RxView.clicks(tvManager).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the current list reference, which stays null until the first
                // providePayCard.
                EditPayCardActivity.startFrom(visitActivity(), cards);
            }
        }));

        addViewSubscription(RxView.clicks(btn_pay).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // payType holds the last option tapped, while the checkboxes can hold a
                // combination, because nothing clears the balance box. For example, tapping
                // balance and then WeChat gives payType WeChatPay with balance still checked, so
                // the WeChat case below sends a mixed payment through getPayment.
                switch (payType) {
                    case NoCheck:
                        toastMsg("请先选择您的支付方式");
                        break;
                    case CardPay:
                        // A card tap sets payType and current together, but providePayCard clears
                        // current without resetting payType, so a reloaded list makes the user
                        // pick again.
                        if (current != null) {
                            getPayment();
                        } else toastMsg("请您选择支付银行卡");
                        break;
                    case WeChatPay:
                        if (balanceChecker.isChecked()) {
                            getPayment();
                            break;
                        }
                        // WeChat on its own skips the presenter and opens the mini program with
                        // only the order id. needRefresh is set first so that coming back moves on
                        // to the result screen.
                        needRefresh = true;
                        WxMiniProgram wxMiniProgram = new WxMiniProgram(visitActivity());
                        wxMiniProgram.sendReq(orderID, PayConfig.WECHAT_PAY);
                        break;
                    case AliPay:
                    // Both send the checked codes from getPayType to the presenter.
                    case BalancePay:
                        getPayment();
                        break;
                    case ZeroPay:
                        // If either id is empty, the tap does nothing and shows no message.
                        if (!TextUtils.isEmpty(orderID) && !TextUtils.isEmpty(parentID))
                            _presenter.orderZeroPay(orderID, parentID);
                        break;
                }
            }
        }));

    }

    public void getPayment() {
        // The card agreement id is sent only when a card is selected, and an empty string
        // otherwise. For example, balance plus Alipay with no card sends "" and the codes in the
        // order balance, Alipay.
        _presenter.getPayment(orderID, parentID, SpsActions.getStudent().student_id,current!=null?current.agreeid:"", getPayType());
    }

    public void initView() {
        // A default of true means a start without FROM_SUBORDER takes the HopeAddNewOrder branch.
        fromSubOrder = getIntent().getBooleanExtra(FROM_SUBORDER, true);
        parentID = RenteToParent.getParentId();
        cardView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        cardView.setNestedScrollingEnabled(false);
        payCardAdapter = new PayCardAdapter();
        cardView.setAdapter(payCardAdapter);
        // The activity is the adapter's listener, so card taps arrive in onItemClickListener.
        payCardAdapter.setOnClickListener(this);
        if (fromSubOrder) {
            merchantPayTypeBean = getIntent().getParcelableExtra("MerchantPayTypeBean");
            orderID = getIntent().getStringExtra("orderID");
            String goods_name = getIntent().getStringExtra("GOODS_NAME");
            String params = getIntent().getStringExtra("PARAMS");
            // initPayView runs first and may switch to zero-pay mode, which hides only the card
            // area. The balance, WeChat and Alipay rows are still shown or hidden below.
            initPayView(orderID, params, goods_name);
            // A null bean hides all three rows. When the bean is present its account_pay must be
            // non-null, because its status is read without a check.
            if (merchantPayTypeBean != null && merchantPayTypeBean.account_pay.status) {
                balancePay.setVisibility(View.VISIBLE);
                balanceTag.setText(getString(R.string.text_balance_money, merchantPayTypeBean.account_pay.balances));
            } else {
                balancePay.setVisibility(View.GONE);
            }
            if (merchantPayTypeBean != null && merchantPayTypeBean.wechat_pay) {
                weChatRealPay.setVisibility(View.VISIBLE);
            } else {
                weChatRealPay.setVisibility(View.GONE);
            }
            if (merchantPayTypeBean != null && merchantPayTypeBean.ali_pay) {
                aliPay.setVisibility(View.VISIBLE);
            } else {
                aliPay.setVisibility(View.GONE);
            }
        } else {
            // Same checks as the branch above, on the ParentOrder bean type, read as Serializable
            // from MERCHANTPAYTYPEBEAN.
            payTypeBean = (ParentOrdersResponse.Result.ParentOrder.MerchantPayTypeBean) getIntent().getSerializableExtra(MERCHANTPAYTYPEBEAN);
            orderID = getIntent().getStringExtra("orderID");
            String goods_name = getIntent().getStringExtra("GOODS_NAME");
            String params = getIntent().getStringExtra("PARAMS");
            initPayView(orderID, params, goods_name);
            if (payTypeBean != null && payTypeBean.account_pay.status) {
                balancePay.setVisibility(View.VISIBLE);
                balanceTag.setText(getString(R.string.text_balance_money, payTypeBean.account_pay.balances));
            } else {
                balancePay.setVisibility(View.GONE);
            }
            if (payTypeBean != null && payTypeBean.wechat_pay) {
                weChatRealPay.setVisibility(View.VISIBLE);
            } else {
                weChatRealPay.setVisibility(View.GONE);
            }

            if (payTypeBean != null && payTypeBean.ali_pay) {
                aliPay.setVisibility(View.VISIBLE);
            } else {
                aliPay.setVisibility(View.GONE);
            }
        }
        // Cards are requested on every start; providePayCard later replaces the list and clears
        // current.
        _presenter.getPayCard();
    }


    @Override
    public void refreshCard() {
        _presenter.getPayCard();
    }

    @Override
    protected void onRetryClick() {
    }

    @Override
    protected HopePayOrderConfirmPresenter createPresenter() {
        return new HopePayOrderConfirmPresenter();
    }

    @Override
    public void codePayParams(String params) {
        CodePayWebActivity.startFrom(visitActivity(), "订单支付", params);
    }

    @Override
    public void aLiPayResult(String resultStatus, String memo) {
        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            checkPayStatus();
        } else {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            if (TextUtils.equals(resultStatus, "6001")) {
                toastMsg("支付取消");
            } else if (TextUtils.equals(resultStatus, "8000")) {
                toastMsg("支付异常");
            }
        }
    }

    @Override
    public void refreshOrderPayStatus(boolean isPaySuccess) {
        // Posts the status change for this order on RxBus before either branch runs. Both branches
        // open the result screen and close this one, differing only in the status flag.
        RxBus.post(new OrderStatusChangedEvent(1, orderID));
        if (isPaySuccess) {
            PayOrderSuccessActivity.startFrom(getActivity(), orderID, realMoney, PayOrderSuccessActivity.PAYSUCCESS);
            finish();
        } else {
            PayOrderSuccessActivity.startFrom(getActivity(), orderID, realMoney, PayOrderSuccessActivity.PAYINHAND);
            finish();
        }
    }

    @Override
    public void provideParCardParams(YLPayOrderResponse orderResponse) {
        // A false status does nothing, so the code dialog never opens. On success needRefresh is
        // cleared before the dialog opens, because card payment is confirmed inside the app.
        if (orderResponse.status) {
            needRefresh = false;
            thpinfo = orderResponse.result.thpinfo;
            initInputDialog();
        }
    }

    @Override
    public void provideWeChatPayParams(YLPayOrderResponse response) {
        needRefresh = true;
        // Takes the same mini program path as the WeChat-only case in setListener, keyed by the
        // order id.
        WxMiniProgram wxMiniProgram = new WxMiniProgram(visitActivity());
        wxMiniProgram.sendReq(orderID, PayConfig.WECHAT_PAY);
    }


    @Override
    public void provideAliPayParams(YLPayOrderResponse response) {
        needRefresh = true;
        // payinfo is opened as a URI with ACTION_VIEW, which hands control to another app. If no
        // activity can handle it, startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse(response.result.payinfo);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void provideSerialNumber(String serial_number) {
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
    public void getPayOrderConfirm(HopeAddOrderResponse response) {
        // Like the first startFrom, this reads goods_names.get(0) and so needs a non-empty list.
        initPayView(response.result.order_id, response.result.money, response.result.goods_names.get(0));
    }

    /**
     * The orderID parameter shadows the field and is only displayed here. The field that the
     * payment calls use keeps what initView set.
     */
    private void initPayView(String orderID, String price, String goods_name) {
        statusLayoutManager.showContent();
        tv_order_num.setText(orderID);
        realMoney = price;
        tv_pay_cost.setText(String.format(getString(R.string.mall_cost), realMoney));
        goodsName.setText(goods_name);
        // Runs last because it overwrites payType and the zero and WeChat checkboxes. A nonzero
        // amount resets any earlier choice to NoCheck.
        initZeroPay(realMoney);
    }

    private void initZeroPay(String money) {
        // This is an exact comparison with 0f. Only an amount that DataConverter.toFloat turns
        // into exactly zero selects zero pay; any other value, however small, keeps the normal
        // options.
        if (0f == DataConverter.toFloat(money)) {
            openZeroPay();
        } else {
            closeZeroPay();
        }
    }

    @Override
    public void getpayMentError(String msg) {
        toastMsg(msg);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning false without calling super means Activity's default key-up handling,
        // including the back key, does not run here.
        return false;
    }


    public void displayPayMentDialog() {
        // The dialog is built once and reused. The left button closes the screen, the right one
        // only dismisses, and touches outside do not cancel it.
        if (dialog == null) {
            dialog = new SimpleTipDialog.Builder().attach(visitActivity()).tipMsg("订单会为您保留，可在“我的订单”中进行支付").title("您确定要放弃支付吗？").leftButtonText("确定放弃").rightButtonText("继续支付").canceledOnTouchOutSide(false).delegate(new SimpleTipDialog.Delegate() {
                @Override
                public void onLeftClick(DialogInterface dialog) {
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

    public void displayErrorStateDialog() {
        // A new dialog each time, with a single button that posts FinishEvent with TAG before
        // closing the screen.
        new SimpleTipDialog.Builder().attach(visitActivity()).tipMsg("支付成功,请稍候去我的订单查看订单状态").title("提示").rightButtonText("我知道了").singleActionButton(true).canceledOnTouchOutSide(false).delegate(new SimpleTipDialog.Delegate() {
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

    /**
     * Starts as NoCheck; initPayView then sets ZeroPay or NoCheck through openZeroPay or
     * closeZeroPay.
     */
    PayType payType = PayType.NoCheck;

    /**
     * getPayType only ever adds codes 1 to 4. Zero pay uses its own presenter call, and MixPay and
     * NoCheck codes are never put in the list.
     */
    public enum PayType {
        CardPay("1"), WeChatPay("2"), AliPay("3"), BalancePay("4"), ZeroPay("5"), MixPay("6"), NoCheck("7");
        private String code;

        PayType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Selected card, whose agreeid goes to getPayment and payQuickConfirm. onItemClickListener
     * sets it and providePayCard clears it.
     */
    PayCardResponse.ResultBean.PayCard current = null;

    @OnClick({R.id.weChatRealChecker, R.id.balanceChecker, R.id.aLiPayChecker})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.balanceChecker:
                payType = PayType.BalancePay;
                balanceChecker.setChecked(true);
                break;
            case R.id.weChatRealChecker:
                payType = PayType.WeChatPay;
                closePayChecked();
                weChatRealChecker.setChecked(true);
                break;
            case R.id.aLiPayChecker:
                payType = PayType.AliPay;
                closePayChecked();
                aLiPayChecker.setChecked(true);
                break;
        }
    }

    public String getPayType() {
        // The list is built in the fixed order balance, WeChat, Alipay, card. For example, balance
        // with Alipay gives "4" then "3", passed to converToString with a comma separator.
        List<String> types = new ArrayList<>();
        if (balanceChecker.isChecked()) {
            types.add(PayType.BalancePay.getCode());
        }

        if (weChatRealChecker.isChecked()) {
            types.add(PayType.WeChatPay.getCode());
        }


        if (aLiPayChecker.isChecked()) {
            types.add(PayType.AliPay.getCode());
        }

        // Whether to add the card code depends on the adapter's own checked state, not on current.
        if (payCardAdapter.isPayCard()) {
            types.add(PayType.CardPay.getCode());
        }

        return StringUtils.converToString(",", types);
    }


    /**
     * Balance is left checked on purpose of the rules above, so it can combine with the option
     * chosen next.
     */
    public void closePayChecked() {
        weChatRealChecker.setChecked(false);
        aLiPayChecker.setChecked(false);
        payCardAdapter.clearChecked();
    }


    /**
     * Hides the card area and checks zeroChecker. weChatChecker is a separate box from
     * weChatRealChecker and is not read by getPayType.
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

    public void closeZeroPay() {
        // Resets payType to NoCheck, so the pay button asks for a choice until the user taps an
        // option or a card.
        payType = PayType.NoCheck;
        weChatChecker.setChecked(true);
        zeroPay.setVisibility(View.GONE);
        addNewCard.setVisibility(View.VISIBLE);
        cardPay.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);
        cardPay.setClickable(true);
        zeroChecker.setChecked(false);
    }

    @Override
    public void onItemClickListener(int position, List<PayCardResponse.ResultBean.PayCard> cards) {
        // closePayChecked runs first, so WeChat and Alipay are cleared before the card is
        // recorded. Balance stays checked, allowing balance plus card.
        closePayChecked();
        payType = PayType.CardPay;
        // Only the tapped index is marked selected, and every other card is unmarked. current
        // points at that same object in the list.
        for (int i = 0; i < cards.size(); i++) {
            if (i == position) {
                current = cards.get(i);
                cards.get(i).isSelect = true;
            } else {
                cards.get(i).isSelect = false;
            }
        }
        payCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void providePayCard(List<PayCardResponse.ResultBean.PayCard> cards) {
        // Cleared because the old selection belongs to the list being replaced.
        current = null;
        this.cards = cards;
        payCardAdapter.notifyAdapter(cards);
        payCardAdapter.refresh(cards);
    }


    private void initInputDialog() {
        // The dialog is given realMoney, the same amount shown on this screen.
        inputDialog = new InputDialog(this, realMoney);
        //确认订单支付
        inputDialog.setOnCenterItemClickListener(new InputDialog.OnCenterItemClickListener() {
            @Override
            public void OnSureClick(String ed) {
                // Requires exactly six characters. The dialog closes only after a valid entry, so
                // a wrong length leaves it open for correction. current must still be set here,
                // since its agreeid is read without a check.
                if (!TextUtils.isEmpty(ed) && ed.length() == 6) {
                    _presenter.payQuickConfirm(orderID, ed, thpinfo, current.agreeid);
                    inputDialog.dismiss();
                } else {
                    toastMsg("请输入6位验证码");
                }
            }

            @Override
            public void OnCancelClick() {
            }
        });
        inputDialog.show();
    }

}
