/*
 * Shows one order's detail: start passes the order id and class type as extras, onViewCreated
 * looks up the views and stores the id, and loadDetail picks the presenter call from the class
 * type. showOrderDetail fills the order number, creation time, status, the three amounts and one
 * text row per goods item; the rolling and full-time callbacks show only the order id;
 * showErrorPage swaps the content for a tappable error view that runs loadDetail again.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.FullTimeOrderDetailsResponse;
import com.renteto.parents.api.response.OtoOrderDetailsResponse;
import com.renteto.parents.api.response.RollingDetailsResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.OneToOneOrderDetailPresenter;
import com.renteto.parents.x.ui.mine.view.OneToOneOrderDetailView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * Order detail of a one-to-one, full-time or rolling order; classType (Constants.OrderType) picks
 * which detail is loaded. Only the one-to-one detail carries the order's fields and goods.
 */
public class OneToOneOrderDetailActivity extends BaseMvpActivity<OneToOneOrderDetailView, OneToOneOrderDetailPresenter> implements OneToOneOrderDetailView {

    /**
     * Read once from the intent in onViewCreated and reused by every loadDetail call, including
     * retries, and by showOrderIdOnly.
     */
    private String orderId;
    private View content;
    private TextView tvError;
    private TextView tvOrderNo;
    private TextView tvCreated;
    private TextView tvStatus;
    private TextView tvTotalAmount;
    private TextView tvDiscountAmount;
    private TextView tvRealAmount;
    private LinearLayout llGoods;

    /**
     * The extra keys "orderId" and "classType" must match the ones read in onViewCreated and
     * loadDetail; the launch goes through LauncherManager.launcher rather than a direct
     * startActivity.
     */
    public static void start(Activity activity, String orderId, int classType) {
        Intent intent = new Intent(activity, OneToOneOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("classType", classType);
        LauncherManager.launcher.launch(activity, intent);
    }

    /**
     * Butter Knife is off, so views are looked up by id in onViewCreated.
     */
    @Override
    protected boolean butterKnifeEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oto_order_detail;
    }

    @Override
    protected OneToOneOrderDetailPresenter createPresenter() {
        return new OneToOneOrderDetailPresenter();
    }

    @Override
    protected void onViewCreated() {
        setTitleCenter("订单详情");
        content = findViewById(R.id.orderContent);
        tvError = (TextView) findViewById(R.id.tvError);
        tvOrderNo = (TextView) findViewById(R.id.tvOrderNo);
        tvCreated = (TextView) findViewById(R.id.tvCreated);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        tvTotalAmount = (TextView) findViewById(R.id.tvTotalAmount);
        tvDiscountAmount = (TextView) findViewById(R.id.tvDiscountAmount);
        tvRealAmount = (TextView) findViewById(R.id.tvRealAmount);
        llGoods = (LinearLayout) findViewById(R.id.llGoods);
        // A tap on the error page loads again.
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
        // orderId is assigned before the first loadDetail, which passes it to the presenter.
        orderId = getIntent().getStringExtra("orderId");
        loadDetail();
    }

    private void loadDetail() {
        // The class type is read again on each load, and an absent extra defaults to the
        // one-to-one type. A full-time type calls getFullTimeOrderDetails, a rolling type
        // getRollingOrderDetails, and any other value, an unknown one included, falls through to
        // getOtoOrderDetails.
        int classType = getIntent().getIntExtra("classType", Constants.OrderType.OtoType.getClassType());
        if (classType == Constants.OrderType.FullTimeClassType.getClassType()) {
            _presenter.getFullTimeOrderDetails(orderId);
        } else if (classType == Constants.OrderType.RollingType.getClassType()) {
            _presenter.getRollingOrderDetails(orderId);
        } else {
            _presenter.getOtoOrderDetails(orderId);
        }
    }

    @Override
    public void showOrderDetail(OtoOrderDetailsResponse.ResultBean result) {
        // showContent hides the error view first, so a successful retry replaces the error page.
        showContent();
        OtoOrderDetailsResponse.ResultBean.DataBean order = result.order;
        tvOrderNo.setText("订单编号：" + order.trade_no);
        tvCreated.setText("下单时间：" + order.created);
        tvStatus.setText(statusName(result.status));
        // Each amount is formatted with the mall_cost string resource, so the amount's text format
        // comes from that resource.
        tvTotalAmount.setText("订单总额：" + getString(R.string.mall_cost, order.total_amount));
        tvDiscountAmount.setText("优惠金额：" + getString(R.string.mall_cost, order.discount_amount_sum));
        tvRealAmount.setText("实付金额：" + getString(R.string.mall_cost, order.real_amount));
        // Clearing first keeps a reload from appending a second copy of the goods rows.
        llGoods.removeAllViews();
        for (OtoOrderDetailsResponse.ResultBean.DataBean.SubGoodsBean goods : order.commodity) {
            TextView goodsView = new TextView(this);
            // Each row has two lines: the course name, then the student name, the class hours
            // followed by 课时, and the formatted real amount of that item.
            goodsView.setText(goods.course_name + "\n" + goods.student_name + "  " + goods.buy_class_hour + "课时  "
                    + getString(R.string.mall_cost, goods.real_amount));
            // setPadding takes pixels, so the 8 above and below does not scale with screen
            // density.
            goodsView.setPadding(0, 8, 0, 8);
            llGoods.addView(goodsView);
        }
    }

    @Override
    public void showRollingOrderDetail(RollingDetailsResponse.ResultBean result) {
        showOrderIdOnly();
    }

    @Override
    public void showFullTimeOrderDetail(FullTimeOrderDetailsResponse.ResultBean result) {
        showOrderIdOnly();
    }

    @Override
    public void showErrorPage() {
        // tvError doubles as the retry control, since its click listener calls loadDetail.
        content.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        tvError.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    /**
     * These details carry no fields of their own, so only the order id is shown.
     */
    private void showOrderIdOnly() {
        showContent();
        tvOrderNo.setText("订单编号：" + orderId);
        tvCreated.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
        tvTotalAmount.setVisibility(View.GONE);
        tvDiscountAmount.setVisibility(View.GONE);
        tvRealAmount.setVisibility(View.GONE);
        llGoods.removeAllViews();
    }

    /**
     * The status codes of OtoOrderDetailsResponse.ResultBean.status.
     */
    private static String statusName(int status) {
        // Codes 1 to 8 map to fixed labels; any other code, for example 0 or 9, gives an empty
        // string, so tvStatus shows nothing.
        switch (status) {
            case 1:
                return "待付款";
            case 2:
                return "已付款";
            case 3:
                return "申请退";
            case 4:
                return "退款中";
            case 5:
                return "申请换";
            case 6:
                return "换货中";
            case 7:
                return "已链接";
            case 8:
                return "作废";
            default:
                return "";
        }
    }
}
