/*
 * Shows a single class-circle post in a BridgeWebView inside the container layout. startFrom puts
 * msg_id in the intent and launches through LauncherManager, with no login check. onViewCreated
 * forwards that id as the msg_id parameter of the detail page URL. The comment bar, keyboard
 * tracking and the "setTypewriting" handler come from the base class.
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
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.HashMap;
import java.util.Map;

public class MonmentsDetailActivity extends BasePingLunActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    private static final String MSG_ID ="msg_id";
    @Bind(R.id.container)
    LinearLayout container;

    public static void startFrom(Activity context, String msg_id) {
        Intent intent = new Intent(context, MonmentsDetailActivity.class);
        intent.putExtra(MSG_ID,msg_id);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monments_detail;
    }

    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void onViewCreated() {
        // Runs the base setup first, which registers the keyboard listener and the Send click
        // listener.
        super.onViewCreated();
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setCenterTitle(getString(R.string.class_circle_detail));

        initWebView();
        Map<String, String> params = new HashMap<String, String>();
        // A missing extra puts null into the parameter map.
        params.put(MSG_ID,getIntent().getStringExtra(MSG_ID));
        loadURL = String.format("%s", HybridUtils.buildClassCircleUrl("view/ClassCircle/ClassCircleDetail.html", params));
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context and sized to fill the container.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // Adds no handlers of its own, so only the base's "setTypewriting" is registered.
        super.registerCallBack();

    }

}
