/*
 * Shows the result screen after an order payment. startFrom packs an order ID, paid amount and
 * type string into the intent. onViewCreated reads them back, posts a FinishEvent, and chooses the
 * success or in-progress display by comparing the type with PAYSUCCESS, recording the choice in
 * payStatus. onViewClick later uses payStatus to open the paid orders list with 1 or 2, then
 * finishes this screen.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.ui.mine.activity.PaiedOrdersActivity;
import com.renteto.parents.x.ui.timetable.presenter.PayOrderSuccessPresenter;
import com.renteto.parents.x.ui.timetable.view.PayOrderSuccessView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * Purpose:支付成功页面
 */
public class PayOrderSuccessActivity extends BaseMvpActivity<PayOrderSuccessView, PayOrderSuccessPresenter>
        implements PayOrderSuccessView {


    @Bind(R.id.payCoins)
    TextView payCoins;
    @Bind(R.id.browserOrderDetail)
    TextView browserOrderDetail;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvInHand)
    TextView tvInHand;
    @Bind(R.id.ivOrderStatus)
    ImageView ivOrderStatus;
    //是否支付成功
    public static String PAYINHAND = "PAYINHAND";
    public static String PAYSUCCESS = "PAYSUCCESS";
    /**
     * 1 marks the success branch and 2 any other type, including PAYINHAND or a missing extra; it
     * keeps the default 1 until onViewCreated runs.
     */
    public int payStatus = 1;
    public static final String TAG = "PayOrderSuccessActivity";

    /**
     * The attire argument is stored under the "activityType" key, and only a value equal to
     * PAYSUCCESS later selects the success display.
     */
    public static void startFrom(Activity activity, String orderID, String realAmount, String attire) {
        Intent intent = new Intent(activity, PayOrderSuccessActivity.class);
        intent.putExtra("orderID", orderID);
        intent.putExtra("realAmount", realAmount);
        intent.putExtra("activityType",attire);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected PayOrderSuccessPresenter createPresenter() {
        return new PayOrderSuccessPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_order_success;
    }


    @Override
    protected void onViewCreated() {
        getIntent().getStringExtra("orderID");
        String realAmount = getIntent().getStringExtra("realAmount");
        String activityType = getIntent().getStringExtra("activityType");
        // Each time the view is created, a FinishEvent tagged with this class's name is posted on
        // RxBus, before any text is set.
        RxBus.post(new FinishEvent("PayOrderSuccessActivity"));
        //设置文字
        if(PAYSUCCESS.equals(activityType)) {
            payStatus = 1;
            tvStatus.setText("课程购买成功!");
            payCoins.setVisibility(View.VISIBLE);
            // realAmount is formatted by DataConverter with DotBit.BIT_2 before the label is
            // prepended, e.g. "实付金额 " plus the formatted amount.
            payCoins.setText("实付金额 " + DataConverter.toFloatString(realAmount, DataConverter.DotBit.BIT_2));
        }else{
            payStatus = 2;
            tvStatus.setText("订单处理中!");
            ivOrderStatus.setImageResource(R.mipmap.ic_pay_inhand);
            tvInHand.setVisibility(View.VISIBLE);
        }

    }


    @OnClick({R.id.browserOrderDetail, R.id.comeBackMain})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.browserOrderDetail:
                //查看订单详情
                if(payStatus == 1){
                    // The value passed mirrors payStatus (1 after success, 2 otherwise), so the
                    // orders list opens in the matching state.
                    PaiedOrdersActivity.startFrom(visitActivity(), 1);
                }else {
                    PaiedOrdersActivity.startFrom(visitActivity(), 2);
                }
                // Finishing after the launch means back from the orders list does not return to
                // this result screen.
                finish();
                break;
            // Returning to the home page is done only by finishing this activity; nothing else is
            // launched.
            case R.id.comeBackMain:
                //返回首页
                finish();
                break;
        }
    }

    @Override
    public String host() {
        // Reports TAG, the class's simple name, as this screen's host identifier.
        return TAG;
    }
}
