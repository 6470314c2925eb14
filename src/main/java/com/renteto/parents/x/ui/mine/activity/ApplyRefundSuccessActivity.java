/*
 * Holds the service number it was launched with and offers two ways out: the toolbar's right
 * button just finishes, and the browseRefundDetails view opens ApplyRefundDetailActivity for that
 * number, then finishes. This screen loads no data, so an empty anonymous BasePresenter satisfies
 * the MVP base class. Clicks on the details view go through RxBinding with a throttle.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

public class ApplyRefundSuccessActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    private String service_number;

    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;

    public static void startFrom(Activity activity, String service_number) {
        Intent intent = new Intent(activity, ApplyRefundSuccessActivity.class);
        intent.putExtra("service_number", service_number);
        LauncherManager.launcher.launchExit(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        // Read before the click subscription is created. The subscriber reads the field when
        // clicked, not at this point.
        service_number = getIntent().getStringExtra("service_number");
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // RxExt.clickThrottle limits how often clicks pass through. The subscription is registered
        // through addViewSubscription rather than kept in a local variable.
        addViewSubscription(RxView.clicks(findViewById(R.id.browseRefundDetails))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ApplyRefundDetailActivity.startFrom(visitActivity(),service_number);
                        // Finishing right after launching the details keeps this screen from
                        // staying underneath it.
                        finish();
                    }
                }));
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty presenter, because the MVP base needs an instance even though this screen has
        // nothing to load.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund_success;
    }
}
