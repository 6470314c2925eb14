/*
 * Shows one order's details. The order id arrives as an intent extra, and each onResume and each
 * retry ask the presenter to load the details for that id and the current parent id; the presenter
 * answers through refreshOrderDetails or displayErrorPage. refreshOrderDetails fills the course
 * list, the price and trade fields and the header, and records the status and online flag that
 * later button taps branch on. The pay button opens a confirmation screen built from the first
 * commodity, while the cancel button cancels or deletes after a confirm dialog, depending on the
 * stored status. After a successful cancel or delete, the screen posts a status event on the RxBus
 * and closes.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.OrdersResult;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.mine.widget.OrderHeaderLayout;
import com.renteto.parents.x.ui.timetable.adapter.OrderDetailsAdapter;
import com.renteto.parents.x.ui.timetable.presenter.OrderDetailsPresenter;
import com.renteto.parents.x.ui.timetable.view.OrderDetailsView;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.List;

public class MyOrderDetailsActivity extends BaseMvpStatusActivity<OrderDetailsView, OrderDetailsPresenter>
        implements OrderDetailsView, OrderHeaderLayout.OnCancleListener {
    /**
     * Shared by startFrom and initView; an intent built elsewhere must use this key, or orderId
     * stays null and every load is requested with a null id.
     */
    public static final String ORDERID = "orderID";

    @Bind(R.id.rcyCourseView)
    RecyclerView rcyCourseView;
    @Bind(R.id.tv_quit_query)
    TextView tv_quit_query;
    @Bind(R.id.tv_evaluate)
    TextView tv_evaluate;
    @Bind(R.id.orderHeader)
    OrderHeaderLayout orderHeader;
    @Bind(R.id.tv_order_create_time)
    TextView tv_order_create_time;
    @Bind(R.id.tv_order_pay_method)
    TextView tv_order_pay_method;
    @Bind(R.id.tv_order_tradeNo)
    TextView tv_order_tradeNo;
    @Bind(R.id.tvTradeNo)
    TextView tvTradeNo;
    @Bind(R.id.tvOriPrice)
    TextView tvOriPrice;
    @Bind(R.id.tvDisPrice)
    TextView tvDisPrice;
    @Bind(R.id.tvRealPrice)
    TextView tvRealPrice;
    @Bind(R.id.ll_actionBar)
    LinearLayout ll_actionBar;
    @Bind(R.id.actionLayout)
    LinearLayout actionLayout;
    @Bind(R.id.tvPayOrder)
    TextView tvPayOrder;
    @Bind(R.id.tvCancelOrder)
    TextView tvCancelOrder;

    private String orderId;
    private String parentID;
    private OrderDetailsAdapter adapter;
    private String goods_id;
    /**
     * Stays null until the first successful load; the pay handler checks for this before reading
     * commodities.
     */
    private MyOrderDetailsResponse.ResultBean resultBean;
    //当前订单的支付状态
    private int currentOrderStatus;
    //是否是线上订单
    private String isOnline;

    private SimpleTipDialog deleteOrderTipDialog;
    private SimpleTipDialog cancelOrderTipDialog;

    /**
     * Starts at 0 and is not changed anywhere in this class; setCourseDetail compares it with the
     * order's comment count.
     */
    int attendCounter = 0;

    public static void startFrom(Activity activity, String orderId) {
        Intent intent = new Intent(activity, MyOrderDetailsActivity.class);
        intent.putExtra(ORDERID, orderId);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        // initView creates the adapter that refreshOrderDetails later fills, so it has to run
        // before the first load result arrives.
        initView();
        setListener();
    }

    public void initView() {
        orderId = getIntent().getStringExtra(ORDERID);
        parentID = RenteToParent.getParentId();
        rcyCourseView.setLayoutManager(new LinearLayoutManager(this));
        rcyCourseView.setNestedScrollingEnabled(false);
        adapter = new OrderDetailsAdapter(visitActivity(), new OrderDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyOrderDetailsResponse.ResultBean.SubGoodsBean subGoodsBean) {
                // Tapping a course row opens that course's web detail page, identified by its
                // goods_id.
                HybridUtils.toCourseDetailsWeb(visitActivity(), subGoodsBean.goods_id);
            }
        });
        rcyCourseView.setAdapter(adapter);
    }

    public void setListener() {
        orderHeader.setOnCancleListener(this);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("订单详情");
    }

    @Override
    protected void onRetryClick() {
        // Re-issues the same request that onResume makes, with the id and parent id captured in
        // initView.
        _presenter.getMyOrderDetails(orderId, parentID);
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder_details;
    }

    @Override
    public void refreshOrderDetails(MyOrderDetailsResponse myOrderDetailsResponse) {
        // When the response reports failure, nothing on screen changes and the status layout keeps
        // whatever state it already had.
        if (myOrderDetailsResponse.status) {
            statusLayoutManager.showContent();
            resultBean = myOrderDetailsResponse.result;
            List<MyOrderDetailsResponse.ResultBean.SubGoodsBean> commodity = resultBean.commodity;
            // The parent status and online flag are set before refresh so the rows are drawn with
            // the current values.
            adapter.setParentOrderStatus(resultBean.status);
            adapter.setIsOnLine(resultBean.is_online);
            adapter.refresh(commodity);

            tv_order_tradeNo.setText(getString(R.string.order_trade_number, resultBean.order.order_id));
            tv_order_create_time.setText(getString(R.string.order_create_date, resultBean.order.created));
            tvTradeNo.setText(getString(R.string.order_trade_no, resultBean.order.trade_no));
            tv_order_pay_method.setText(getString(R.string.order_pay_method, resultBean.order.pay_way));
            tvOriPrice.setText(getString(R.string.total, resultBean.order.total_amount));
            tvDisPrice.setText(getString(R.string.discount_cost, resultBean.order.discount_amount_sum));
            tvRealPrice.setText(getString(R.string.realTotal, resultBean.order.real_amount));
            // These copies drive the button handlers; onTimeOutCancel can later change
            // currentOrderStatus without a reload.
            currentOrderStatus = resultBean.status;
            isOnline = resultBean.is_online;
            //订单头部数据
            order = new OrdersResult.Orders.Order();
            order.signup_type = DataConverter.toInt(resultBean.signup_type);
            order.setOrder_status(resultBean.status);
            order.setOrder_created(resultBean.order.created);
            order.setTime_length(resultBean.order.time_length);
            //为空不set，不然挂了
            if (!TextUtils.isEmpty(resultBean.order.system_time)) {
                order.setSystem_time(DataConverter.toLong(resultBean.order.system_time));
            }
            orderHeader.bindOrder(order);

            // For example, status 2 labels the button as cancel, while 4 or 6 labels it as delete
            // and hides pay. Any other status leaves both buttons as they were, and a pay button
            // hidden by an earlier load stays hidden because the views persist across the reloads
            // in onResume.
            switch (order.getOrder_status()) {
                case 2:
                    this.tvCancelOrder.setText("取消订单");
                    break;
                case 4:
                case 6:
                    this.tvCancelOrder.setText("删除订单");
                    this.tvPayOrder.setVisibility(View.GONE);
                    break;
            }

            setCourseDetail(myOrderDetailsResponse.result);
        }
    }

    private OrdersResult.Orders.Order order;

    /**
     * Only status 5 has an effect: paidStatus is true when attendCounter exceeds the order's
     * comment count, so with attendCounter at 0 and a count of 0 it is false. The method reads the
     * order field set by refreshOrderDetails, not its parameter.
     */
    public void setCourseDetail(MyOrderDetailsResponse.ResultBean resultBean) {
        int orderStatus = order.getOrder_status();

        switch (orderStatus) {
            case 2:
                break;
            case 5:
                boolean paidStatus = attendCounter > order.getComment_num();
                orderHeader.refreshPaidHeadStatus(paidStatus);
                break;
            default:
                break;
        }
    }

    /**
     * A single-button tip that cannot be dismissed by touching outside; its button only dismisses
     * it.
     */
    public void displayErrorStateDialog() {
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("校区报名的订单不能在APP支付哦~")
                .title("温馨提示")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create()
                .show();
    }

    @OnClick({R.id.tvPayOrder, R.id.tvCancelOrder})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvPayOrder:
                // An online flag of "2" blocks in-app payment with the tip dialog; before the
                // first load isOnline is null, so this check passes and the next guard decides.
                if ("2".equals(isOnline)) {
                    displayErrorStateDialog();
                    return;
                }
                // Uses the first commodity's amount and course name. Until a resultBean with a
                // non-empty commodity list has loaded, the tap does nothing.
                if (resultBean == null || resultBean.commodity == null || resultBean.commodity.isEmpty()) {
                    return;
                }
                // Only the first commodity's real amount and course name reach the confirm screen,
                // along with this order's id; any further commodities are not passed.
                HopePayOrderConfirmActivity.startFrom(visitActivity(), null, orderId,
                        resultBean.commodity.get(0).real_amount, resultBean.commodity.get(0).course_name, false);
                break;
            case R.id.tvCancelOrder:
                // This branches on currentOrderStatus rather than the header order, so after
                // onTimeOutCancel sets it to 4 the same button deletes. Statuses other than 2, 4
                // and 6 make the tap do nothing.
                if (currentOrderStatus == 2) {
                    displayCancelOrderTipDialog();
                } else if (currentOrderStatus == 6 || currentOrderStatus == 4) {
                    displayDeleteOrderTipDialog();
                }
                break;
        }
    }

    /**
     * The dialog is built on first use and reused afterwards; confirming dismisses it and asks the
     * presenter to delete, while the left button is left to the dialog's own handling.
     */
    private void displayDeleteOrderTipDialog() {
        if (deleteOrderTipDialog == null) {
            deleteOrderTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_delete_order))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_delete))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                            _presenter.deleteOrder(orderId);
                        }
                    }).create();
        }
        deleteOrderTipDialog.show();
    }

    /**
     * Follows the same build-once, reuse pattern as the delete dialog, but confirming asks the
     * presenter to cancel.
     */
    private void displayCancelOrderTipDialog() {
        if (cancelOrderTipDialog == null) {
            cancelOrderTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_cancel_order))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                            _presenter.cancelOrder(orderId);
                        }
                    }).create();
        }
        cancelOrderTipDialog.show();
    }

    @Override
    public void notifyOrderCancelSuccess() {
        // Both cancel and delete post status 6 with this order id for any RxBus subscriber, and
        // the post happens before the screen finishes.
        RxBus.post(new OrderStatusChangedEvent(6, orderId));
        finish();
    }

    @Override
    public void notifyOrderDeleteSuccess() {
        RxBus.post(new OrderStatusChangedEvent(6, orderId));
        finish();
    }

    @Override
    public void displayErrorPage() {
        // Swaps the content for the network error view, whose retry leads back to onRetryClick.
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void onTimeOutCancel() {
        orderHeader.cancelPayView();
        tvCancelOrder.setText("删除订单");
        tvPayOrder.setVisibility(View.GONE);
        currentOrderStatus = 4;
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so the status and buttons are fetched again after returning
        // from the pay confirmation screen.
        super.onResume();
        _presenter.getMyOrderDetails(orderId, parentID);
    }
}
