/*
 * The customer service screen shows the service phone number and offers three taps: apply to quit
 * a class, see the applications already made, and call the service phone. One click listener
 * handles all three taps and chooses the action by the tapped view's id.
 * AppInitialize.initContactPhone() is called once for the label and again on each tap of the phone
 * row.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.mine.presenter.CustomerServicePresenter;
import com.renteto.parents.x.ui.mine.view.CustomerServiceView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * 在线客服: the after-sales entries (apply to quit a class, the applications made) and the service
 * phone. Opened only when logged in.
 */
public class CustomerServiceActivity extends BaseMvpActivity<CustomerServiceView, CustomerServicePresenter> implements CustomerServiceView {

    /**
     * Views are looked up with findViewById in onViewCreated, so ButterKnife binding stays off.
     */
    @Override
    protected boolean butterKnifeEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected CustomerServicePresenter createPresenter() {
        return new CustomerServicePresenter();
    }

    @Override
    protected void onViewCreated() {
        setTitleCenter("在线客服");
        // This label is also the button that opens the dialer, so the same view gets the click
        // listener below.
        TextView servicePhone = (TextView) findViewById(R.id.servicePhone);
        servicePhone.setText("客服电话：" + AppInitialize.initContactPhone());
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the three views registered below reach this listener; any other id falls
                // through and does nothing.
                switch (v.getId()) {
                    case R.id.quitApply://退班申请
                        QuitApplyActivity.startFrom(visitActivity());
                        break;
                    case R.id.quitApplyRecord://申请记录
                        QuitApplyRecordActivity.startFrom(visitActivity());
                        break;
                    case R.id.servicePhone:
                        // The dialer opens with the number filled in; the user places the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppInitialize.initContactPhone())));
                        break;
                }
            }
        };
        findViewById(R.id.quitApply).setOnClickListener(onClickListener);
        findViewById(R.id.quitApplyRecord).setOnClickListener(onClickListener);
        servicePhone.setOnClickListener(onClickListener);
    }
}
