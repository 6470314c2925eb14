/*
 * A two-button action bar for the bottom of an order detail screen, whose button labels and click
 * meanings depend on the order status. setOrderStatus stores the status and relabels the buttons.
 * One shared click listener then sends each tap to the matching OrderDetailActionDelegate method.
 * A status and a delegate must both be set before any tap, or the listener throws.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OrderActionBar extends LinearLayout{

    @Bind(R.id.actionLeft)
    TextView actionLeft;
    @Bind(R.id.actionRight)
    TextView actionRight;

    /**
     * -1 marks "no status yet"; the click listener raises IllegalArgumentException while it is
     * still -1.
     */
    private int orderStatus = -1;
    boolean retreatAble;

    public OrderActionBar(Context context) {
        this(context, null);
    }

    public OrderActionBar(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public OrderActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children become children of this bar;
        // ButterKnife.bind must come after, because it finds actionLeft and actionRight in that
        // tree.
        LayoutInflater.from(context).inflate(R.layout.widget_order_action_bar, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both buttons share one listener, which tells them apart by view id.
        actionLeft.setOnClickListener(onClickListener);
        actionRight.setOnClickListener(onClickListener);
    }

    /**
     * Returns this so calls can be chained, e.g. setOrderStatus(s,
     * r).setOrderDetailActionDelegate(d).
     */
    public OrderActionBar setOrderStatus(int orderStatus, boolean retreatAble){
        this.retreatAble = retreatAble;
        this.orderStatus = orderStatus;
        refreshActionBarStatus();
        return this;
    }

    /**
     * 设置actionBar展示状态
     */
    private void refreshActionBarStatus() {
        // Only Paying and Canceled relabel the buttons; any other status leaves the existing text
        // as it is.
        switch (orderStatus){
            case OrderHeaderLayout.OrderStatus.Paying:
                actionLeft.setText("取消订单");
                actionRight.setText("立即付款");
                break;
            case OrderHeaderLayout.OrderStatus.Canceled:
                actionLeft.setText("删除订单");
                actionRight.setText("重新下单");
                break;
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The status check runs before the delegate check, so a tap before setOrderStatus
            // fails on the status even if no delegate is set either.
            if (orderStatus == -1)
                throw new IllegalArgumentException("订单状态未获取");

            if (orderDetailActionDelegate == null)
                throw new NullPointerException("订单详情页底部操作栏点击未设定");

            // Left button: Paying calls onCancelOrder, Canceled calls onDeleteOrder. Right button:
            // Paying calls onPayOrder, Canceled calls onReCreateOrder. Any other status does
            // nothing on either button.
            switch (v.getId()) {
                case R.id.actionLeft:
                    switch (orderStatus){
                        case OrderHeaderLayout.OrderStatus.Paying:
                            orderDetailActionDelegate.onCancelOrder();
                            break;
                        case OrderHeaderLayout.OrderStatus.Canceled:
                            orderDetailActionDelegate.onDeleteOrder();
                            break;
                    }
                    break;
                case R.id.actionRight:
                    switch (orderStatus){
                        case OrderHeaderLayout.OrderStatus.Paying:
                            orderDetailActionDelegate.onPayOrder();
                            break;
                        case OrderHeaderLayout.OrderStatus.Canceled:
                            orderDetailActionDelegate.onReCreateOrder();
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Enables or disables only the right button; passing false also paints its background a fixed
     * grey parsed from the hex string.
     */
    public void setEvaluationEnable(boolean b) {
        actionRight.setEnabled(b);
        if(!b){
            actionRight.setBackgroundColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Of these callbacks, this class's click listener calls only onCancelOrder, onPayOrder,
     * onDeleteOrder and onReCreateOrder.
     */
    public interface OrderDetailActionDelegate{
        void onCancelOrder();
        void onPayOrder();
        void onDeleteOrder();
        void onReCreateOrder();
        void onEvaluateOrder();
        void onRetreatOrder();
    }

    private OrderDetailActionDelegate orderDetailActionDelegate;

    /**
     * Returns this for chaining; the listener reads this field on every tap.
     */
    public OrderActionBar setOrderDetailActionDelegate(OrderDetailActionDelegate orderDetailActionDelegate) {
        this.orderDetailActionDelegate = orderDetailActionDelegate;
        return this;
    }
}
