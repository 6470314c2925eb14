/*
 * Shows attendance details as a hybrid web page inside a JS bridge web view. startFrom passes a
 * single parameter string. onViewCreated stores it under the key page_param and passes it,
 * together with the course comment template and the AttendanceDetails constant, to
 * HybridUtils.buildLoadUrl. The resulting URL is kept in loadURL and loaded. The presenter is an
 * empty anonymous BasePresenter, since the page needs no native data.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.HashMap;
import java.util.Map;

public class AttendanceDetailsWebActivity extends BaseMvpWebViewActivity<BaseView,BasePresenter<BaseView>> implements BaseView{
    @Bind(R.id.container)LinearLayout container;
    public static void startFrom(Activity activity,String params){
        Intent intent=new Intent(activity,AttendanceDetailsWebActivity.class);
        intent.putExtra("PARAMS",params);
        LauncherManager.launcher.launch(activity,intent);
    }
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {};
    }

    @Override
    protected void onViewCreated() {
        // initWebView must run first because it creates the bridgeWebView used on the following
        // lines.
        initWebView();
        String params = getIntent().getStringExtra("PARAMS");
        Map<String,String> maps = new HashMap<>();
        maps.put("page_param",params);
        loadURL = ""+HybridUtils.buildLoadUrl(HybridUtils.getCourseCommentTemplete(),HybridUtils.AttendanceDetails,maps);
        bridgeWebView.loadUrl(loadURL);
    }

    /**
     * This page sets up no bridge handlers and no title.
     */
    @Override
    protected void registerCallBack() {

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                ,LinearLayout.LayoutParams.MATCH_PARENT);
        // The web view is built in code with the application context and added to container at
        // full size, rather than being declared in the layout.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void onRetryClick() {
        // Retry reloads the current page instead of rebuilding the URL.
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

}
