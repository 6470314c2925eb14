/*
 * Shows one installment order: its number, course, total amount, signup type and payment plans.
 * `startFrom` puts the order id under `ORDERID`. `initView` reads it, takes the parent id from
 * `RenteToParent`, and attaches an `InstallmentOrderDetailAdapter` to the list. Each `onResume`
 * and each retry asks the presenter for the details again, and the answer fills the texts and the
 * plan list in `refreshOrderDetails`. Cancel and delete success both post an
 * `OrderStatusChangedEvent` and close the screen.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.OrderStatusChangedEvent;
import com.renteto.parents.x.ui.mine.widget.OrderHeaderLayout;
import com.renteto.parents.x.ui.timetable.adapter.InstallmentOrderDetailAdapter;
import com.renteto.parents.x.ui.timetable.presenter.OrderDetailsPresenter;
import com.renteto.parents.x.ui.timetable.view.OrderDetailsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

/**
 * 我的分期订单详情
 */
public class InstallmentOrderDetailActivity extends BaseMvpStatusActivity<OrderDetailsView, OrderDetailsPresenter> implements OrderDetailsView, OrderHeaderLayout.OnCancleListener {
    /**
     * The extra key shared by `startFrom` and `initView` for passing the order id.
     */
    public static final String ORDERID = "orderID";
    @Bind(R.id.order_number_txt)
    TextView order_number_txt;
    @Bind(R.id.order_course_name_txt)
    TextView order_course_name_txt;
    @Bind(R.id.order_money_txt)
    TextView order_money_txt;
    @Bind(R.id.rcyCourseView)
    RecyclerView rcyCourseView;
    @Bind(R.id.order_type_txt)
    TextView order_type_txt;
    @Bind(R.id.order_id_txt)
    TextView order_id_txt;
    private String orderId;
    private String parentID;
    private MyOrderDetailsResponse.ResultBean resultBean;
    private InstallmentOrderDetailAdapter adapter;


    public static void startFrom(Activity activity, String orderId) {
        Intent intent = new Intent(activity, InstallmentOrderDetailActivity.class);
        intent.putExtra(ORDERID, orderId);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_installment_order_detail;
    }

    @Override
    protected void onViewCreated() {
        initView();
    }

    public void initView() {
        orderId = getIntent().getStringExtra(ORDERID);
        // The parent id is read once here and reused in every details request.
        parentID = RenteToParent.getParentId();
        rcyCourseView.setLayoutManager(new LinearLayoutManager(this));
        rcyCourseView.setNestedScrollingEnabled(false);
        adapter = new InstallmentOrderDetailAdapter(visitActivity());
        rcyCourseView.setAdapter(adapter);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("订单详情");
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    protected void onRetryClick() {
        // A retry repeats the same request as `onResume`, with the stored ids.
        _presenter.getMyOrderDetails(orderId, parentID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in `onResume` refreshes the details each time the screen becomes visible
        // again, including on return from other screens.
        _presenter.getMyOrderDetails(orderId, parentID);
    }

    @Override
    public void refreshOrderDetails(MyOrderDetailsResponse resp) {
        // Only `resp.status` is checked. When it is false, nothing on screen changes.
        if (resp.status) {
            resultBean = resp.result;
            adapter.refresh(resultBean.payment_plans);
            order_number_txt.setText(getString(R.string.order_trade_number, resultBean.order.order_id));
            // Uses the first commodity's course name, so the response must contain at least one
            // commodity. An empty list would throw here.
            order_course_name_txt.setText(getString(R.string.order_course_name, resultBean.commodity.get(0).course_name));
            order_money_txt.setText(getString(R.string.order_money_all, resultBean.order.total_amount));

            /**
             * 订单类型   1（新报） 2（扩科） 3（转报） 4（续费）5（转班） 6（转校）7（兼报）
             */
            String orderType = null;
            // Maps `signup_type` values 1 to 7 to a label. Example: "4" becomes 续费, the renewal
            // label. Any other value leaves `orderType` null.
            switch (DataConverter.toInt(resultBean.signup_type)) {
                case 1:
                    orderType = "新报";
                    break;
                case 2:
                    orderType = "扩科";
                    break;
                case 3:
                    orderType = "转报";
                    break;
                case 4:
                    orderType = "续费";
                    break;
                case 5:
                    orderType = "转班";
                    break;
                case 6:
                    orderType = "转校";
                    break;
                case 7:
                    orderType = "兼报";
                    break;
            }

            order_type_txt.setText(orderType);
            // Example: signup type 1 and order id A1 give "新报订单：A1".
            order_id_txt.setText(orderType + "订单：" + resultBean.order.order_id);
        }


    }

    @Override
    public void notifyOrderCancelSuccess() {
        // Cancel and delete post the same status code, 6, with this order id, then close the
        // screen.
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

    }

    @Override
    public void onTimeOutCancel() {

    }
}
