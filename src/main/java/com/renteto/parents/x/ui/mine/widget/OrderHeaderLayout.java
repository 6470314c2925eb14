/*
 * A header for the order detail screen that inflates one of several ViewStubs to match the order
 * status, then fills that header's label with a text chosen by signup type. bindOrder must run
 * first, since it stores the order that the render methods read dates and durations from. Later
 * calls swap headers in place: cancelPayView hides the paying header and shows the canceled one.
 * refreshPaidHeadStatus hides the paid header and shows the evaluating one. Timeout events from
 * the countdown reach an optional OnCancleListener.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.OrdersResult;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.widget.CountDownTimerView;

import java.util.Calendar;
import java.util.Date;

public class OrderHeaderLayout extends FrameLayout{

    //正在支付头部
    @Bind(R.id.paying)
    ViewStub paying;

    //被取消头部
    @Bind(R.id.canceled)
    ViewStub canceled;

    //订单评价头部
    @Bind(R.id.evaluating)
    ViewStub evaluating;

    //已支付头部
    @Bind(R.id.paied)
    ViewStub paid;

    //已结课
    @Bind(R.id.exitLesson)
    ViewStub exitLesson;


    //已到手
    @Bind(R.id.inHand)
    ViewStub inHand;


    /**
     * These views live inside the stubs, so they can only be looked up after the matching stub has
     * been inflated.
     */
    private TextView tvMsg;
    private TextView exitStatus;
    private TextView stepIntoBalance;
    private TextView tv_exit;
    private Context context;

    /**
     * Status codes compared against order.getOrder_status(); OrderActionBar and OrderLayout use
     * the same constants.
     */
    public static class OrderStatus{
        public static final int Paid = 1;
        public static final int Paying = 2;
        public static final int Canceled = 4;
        public static final int Success = 5;
        public static final int Closed = 6;
        public static final int InHand = 7;
    }

    private TextView orderCanceledDate;
    private TextView orderRetreatCoins;
    private CountDownTimerView orderCountDownTimer;
    private OrdersResult.Orders.Order order;

    /**
     * Set once cancelPayView has inflated the canceled stub, so a second call does not inflate the
     * same stub again, which ViewStub would reject.
     */
    private boolean canceledHasRender = false;

    public OrderHeaderLayout(Context context) {
        this(context, null);
    }

    public OrderHeaderLayout(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public OrderHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_order_header, this, true);
        // Binding happens after inflation because the stubs are found in the tree that inflate
        // just attached.
        ButterKnife.bind(this);
    }

    /**
     * 检查订单状态,渲染对应页面
     * @param order 订单
     */
    public void bindOrder(OrdersResult.Orders.Order order){
        // The order is stored before setOrderStatus runs, because renderCanceledOrderHeader reads
        // it.
        this.order = order;
        setOrderStatus(order.getOrder_status(), order.signup_type);
    }

    /**
     * 停止支付，更改状态
     */
    public void cancelPayView(){
        // After inflation a ViewStub passes setVisibility on to the view it inflated, so this
        // hides the paying header.
        paying.setVisibility(GONE);
        if (!canceledHasRender){
            canceled.inflate();
            //渲染取消支付页
            renderCanceledOrderHeader();
            canceledHasRender = true;
        }
    }

    /**
     * 根据订单状态获取页面样式，调用相应渲染方法
     * @param orderStatus 订单状态
     */
    private void setOrderStatus(int orderStatus,int type) {
        // Stays null for any type outside 1 to 7; the label then shows empty text.
        String signupText  = null;
        switch (type){
            case 1:
                signupText = "新报";
                break;
            case 2:
                signupText = "扩科";
                break;
            case 3:
                signupText = "转报";
                break;
            case 4:
                signupText = "续费";
                break;
            case 5:
                signupText = "转班";
                break;
            case 6:
                signupText = "转校";
                break;
            case 7:
                signupText = "兼报";
                break;

        }
        // Each case inflates its stub before setTextView, because the label lookup only succeeds
        // once the stub's layout is in the tree. Paid and Success share one header, and any status
        // not listed here inflates nothing.
        switch (orderStatus) {
            case OrderStatus.Paid:
            case OrderStatus.Success:
                paid.inflate();
                setTextView(signupText);
                break;
            case OrderStatus.Paying:
                paying.inflate();
                setTextView(signupText);
                break;
            case OrderStatus.Canceled:
                canceled.inflate();
                setTextView(signupText);
                //渲染取消支付页
                renderCanceledOrderHeader();
                break;
            case OrderStatus.Closed:
                exitLesson.inflate();
                setTextView(signupText);

                break;

            case OrderStatus.InHand:
                inHand.inflate();
                setTextView(signupText);

                break;

        }

    }


    /**
     * 订单支付完成，刷新操作状态栏状态
     */
    public void refreshPaidHeadStatus(boolean canEvaluate){
        // False does nothing; true swaps the paid header for the evaluating one.
        if (canEvaluate){
            if (paid != null){
                paid.setVisibility(GONE);
            }
            evaluating.inflate();
            renderEvaluatingOrderHeader();
        }
    }

    /**
     * 渲染支付中订单样式
     * 操作选项：取消，立即付款
     */
    private void renderPayingOrderHeader(){
        orderCountDownTimer = (CountDownTimerView) findViewById(R.id.orderCountDownTimer);


        // The deadline is the creation time plus getTime_length() minutes, parsed with the same
        // pattern used when formatting.
        Date start_time = DateFormatter.format(order.getOrder_created(), DateFormatter.Formatter.yyyy_MM_dd__HH___mm___ss);
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(start_time);
        endTime.add(Calendar.MINUTE,order.getTime_length());

        // onStop and onCancel both report a timeout to the listener; a listener that was never set
        // is skipped.
        orderCountDownTimer.setCountDownDelegate(new CountDownTimerView.CountDownDelegate() {
            @Override
            public void onStop() {
                //超时取消时通知监听者
                if (onCancleListener != null) {
                    onCancleListener.onTimeOutCancel();
                }

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCancel() {
                //超时取消时通知监听者
                if (onCancleListener != null) {
                    onCancleListener.onTimeOutCancel();
                }

            }

            @Override
            public void onCountDown(int hour) {

            }

        });
        // Remaining time is the deadline minus the server's current time. E.g. created 10:00:00,
        // time_length 30 and server time 10:20:00 give 600000 ms.
        orderCountDownTimer.start(endTime.getTimeInMillis() - new Date(order.getSystem_time()).getTime());
    }
    public interface OnCancleListener{
        void onTimeOutCancel();
    }
    private OnCancleListener onCancleListener;

    /**
     * May be set at any time or left null; each callback checks it when it fires.
     */
    public void setOnCancleListener(OnCancleListener onCancleListener) {
        this.onCancleListener = onCancleListener;
    }

    public void setRefundCoins(String coins){
        // The refund sits in the exit-lesson header, so it is looked up once that header is shown.
        orderRetreatCoins = (TextView) findViewById(R.id.orderRetreatCoins);
        // The amount string is shown as given after the currency sign, e.g. "12.50" becomes
        // "￥12.50".
        orderRetreatCoins.setText("￥"+coins);

    }

    /**
     * Looks the label up again on each call, so it finds the one in whichever header was inflated
     * last.
     */
    private void setTextView(String signupText) {
        tvMsg = (TextView) findViewById(R.id.tvMsg);
        tvMsg.setText(signupText);

    }


    /**
     * 渲染取消后订单样式
     * 操作选项：删除，重新下单
     */
    private void renderCanceledOrderHeader(){
        // Shows the same deadline the countdown uses. E.g. created 10:00:00 with time_length 15
        // displays 10:15:00 on that day, in the parse pattern.
        orderCanceledDate = (TextView) findViewById(R.id.orderCanceledDate);

        Date start_time = DateFormatter.format(order.getOrder_created(), DateFormatter.Formatter.yyyy_MM_dd__HH___mm___ss);
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(start_time);
        endTime.add(Calendar.MINUTE,order.getTime_length());

        orderCanceledDate.setText(DateFormatter.format(endTime.getTime(), DateFormatter.Formatter.yyyy_MM_dd__HH___mm___ss));
    }

    private void renderEvaluatingOrderHeader(){
    }


    private OrderHeaderActionDelegate orderHeaderActionDelegate;
    /**
     * Stores the delegate in a field.
     */
    public void setOrderHeaderActionDelegate(OrderHeaderActionDelegate orderHeaderActionDelegate){
        this.orderHeaderActionDelegate = orderHeaderActionDelegate;
    }

    public interface OrderHeaderActionDelegate{
        void stopIntoBalance();
    }
}
