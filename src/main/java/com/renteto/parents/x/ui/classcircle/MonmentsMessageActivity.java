/*
 * Shows the class-circle message page inside a web view and wires the toolbar's right-hand button
 * to a JavaScript handler on that page. When the view is created, the toolbar gets its title and
 * button text, initWebView builds a BridgeWebView into the bound container, and the page URL is
 * built and loaded. registerCallBack attaches the clear action and onRetryClick reloads the same
 * web view, so both depend on initWebView having already created it.
 */
package com.renteto.parents.x.ui.classcircle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * 新消息界面
 */

public class MonmentsMessageActivity extends BasePingLunActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;

    @Bind(R.id.toolbar)
    ToolbarWrapper toolbarWrapper;


    /**
     * Starts this screen from the given activity through the shared LauncherManager launcher.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, MonmentsMessageActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // The presenter is an empty anonymous subclass; this screen works through the web view and
        // adds no presenter behaviour of its own.
        return  new BasePresenter<BaseView>(){};
    }


    @Override
    protected void onViewCreated() {
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setCenterTitle(getString(R.string.title_message));
        toolbar.setRightButtonText(getString(R.string.clear));
        initWebView();
        // The relative page path is turned into a full URL and kept in loadURL before it is
        // loaded.
        loadURL = "" + HybridUtils.buildClassCircleUrl("view/ClassCircle/message.html",null);
        bridgeWebView.loadUrl(loadURL);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void registerCallBack() {
        toolbarWrapper.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page's reply to the clear request is ignored.
                bridgeWebView.callHandler("classCircleMessageClear", "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
        });
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is built with the application context rather than the activity and fills
        // the container in both directions.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monments_message;
    }


}
