/*
 * Offers three payment choices (WeChat, Alipay and account balance) as rows with check boxes, and
 * reports the choice to a PayChangeDelegate. The constructor inflates the layout into this view
 * and binds the views. A tap on a row or its box goes through onClick, which leaves exactly that
 * box checked and calls onPayChanged with the matching PayType. setBalancePayStatus,
 * disableBalancePay and hideBalancePay adjust the balance row. When the balance is too low, a
 * tappable span in the extras text calls onTopUp on the same delegate.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class PayPanel extends LinearLayout {
    @Bind(R.id.wechatPayChecker)
    CheckBox wechatPayChecker;
    @Bind(R.id.aliPayChecker)
    CheckBox aliPayChecker;
    @Bind(R.id.balancePayTag)
    TextView balancePayTag;
    @Bind(R.id.balancePayExtras)
    TextView balancePayExtras;
    @Bind(R.id.balancePayChecker)
    CheckBox balancePayChecker;
    @Bind(R.id.balancePayDivider)
    View balancePayDivider;
    @Bind(R.id.balancePay)
    View balancePay;

    private PayChangeDelegate payChangeDelegate;

    public PayPanel(Context context) {
        this(context, null);
    }

    public PayPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this LinearLayout, and
        // binding against this view finds them.
        LayoutInflater.from(context).inflate(R.layout.widget_pay_panel, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @OnClick({R.id.wechatPay, R.id.wechatPayChecker, R.id.aliPayChecker, R.id.aliPay, R.id.balancePay,
            R.id.balancePayChecker})
    public void onClick(View view) {
        // Without a delegate the tap is dropped here, so changeCheckStatus does not run either.
        if (payChangeDelegate == null)
            return;
        int id = view.getId();
        switch (id) {
            case R.id.wechatPay:
            case R.id.wechatPayChecker:
                changeCheckStatus(R.id.wechatPayChecker);
                payChangeDelegate.onPayChanged(PayType.WeChatPay);
                break;
            case R.id.aliPayChecker:
            case R.id.aliPay:
                changeCheckStatus(R.id.aliPayChecker);
                payChangeDelegate.onPayChanged(PayType.AliPay);
                break;
            case R.id.balancePay:
            case R.id.balancePayChecker:
                changeCheckStatus(R.id.balancePayChecker);
                payChangeDelegate.onPayChanged(PayType.Balance);
                break;
        }
    }

    /**
     * Unchecking all three boxes first and then checking one keeps them mutually exclusive. A tap
     * on an already checked box toggles it off by itself, and this call sets it back on, so the
     * box stays checked.
     */
    private void changeCheckStatus(int currentCheckedId) {
        wechatPayChecker.setChecked(false);
        aliPayChecker.setChecked(false);
        balancePayChecker.setChecked(false);
        switch (currentCheckedId) {
            case R.id.wechatPayChecker:
                wechatPayChecker.setChecked(true);
                break;
            case R.id.aliPayChecker:
                aliPayChecker.setChecked(true);
                break;
            case R.id.balancePayChecker:
                balancePayChecker.setChecked(true);
                break;
        }
    }

    public void setPayChangeDelegate(PayChangeDelegate payChangeDelegate) {
        this.payChangeDelegate = payChangeDelegate;
    }

    public void hideBalancePay() {
        // 不显示账户余额支付
        balancePayDivider.setVisibility(View.GONE);
        balancePay.setVisibility(View.GONE);
    }

    /**
     * 设置余额支付的状态
     *
     * @param amount 账户余额
     * @param canPay 余额能否支付购买的课程
     */
    public void setBalancePayStatus(float amount, boolean canPay) {
        // The float is appended as is, so an amount of 10 shows as ￥10.0 and 12.5 shows as ￥12.5.
        balancePayTag.setText("账户余额:￥" + amount);
        if (canPay) {
            balancePay.setClickable(true);
            balancePayChecker.setEnabled(true);
            // In both branches the balance box ends up unchecked, which clears any earlier balance
            // choice without notifying the delegate.
            balancePayChecker.setChecked(false);
            balancePayExtras.setText("可以选择余额支付");
        } else {
            balancePay.setClickable(false);
            balancePayChecker.setEnabled(false);
            balancePayChecker.setChecked(false);
            SpannableString spannableString = new SpannableString("余额不足,无法选择,您可以去充值");

            // The span covers characters 14 to 16, the last two of the 16-character message, which
            // ask the user to top up; only those two characters respond to taps.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (payChangeDelegate != null) {
                        payChangeDelegate.onTopUp();
                    }
                }
            }, 14, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A ClickableSpan receives taps only when the TextView has a link-handling movement
            // method, so one is set here along with the spanned text.
            balancePayExtras.setMovementMethod(FixedLinkMovementMethod.getInstance());
            balancePayExtras.setText(spannableString);
        }
    }

    /**
     * Unlike setBalancePayStatus, this also disables the row itself, and it leaves the box's
     * checked state and the extras text unchanged.
     */
    public void disableBalancePay() {
        // 禁止余额支付
        balancePay.setClickable(false);
        balancePay.setEnabled(false);
        balancePayChecker.setEnabled(false);
    }

    /**
     * Each constant carries a fixed string code, which getCode returns.
     */
    public enum PayType {
        WeChatPay("4"),
        AliPay("2"),
        Balance("0");
        private String code;

        PayType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public interface PayChangeDelegate {
        /**
         * 支付方式改变时回调
         *
         * @param payType 支付的状态信息
         */
        void onPayChanged(PayType payType);

        /**
         * 当账户余额不足的时候，去充值
         */
        void onTopUp();
    }
}
