/*
 * Shows course comments as a hybrid web page inside a BridgeWebView. startFrom passes one string
 * under the PARAMS extra. onViewCreated creates the web view, builds the load URL from the
 * HybridUtils comment template with that string as page_param, and loads it. Retry reloads the
 * same page, and the one JS bridge handler registered here has an empty body.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the filter callback and BaseView so it fits the base web activity; its refresh
 * callback does nothing.
 */
public class CommentsWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements SearchListActivity.FilterFactorsChangedCallback, BaseView {
    @Bind(R.id.container)
    LinearLayout container;


    /**
     * The value is named parentId by the caller but is stored under PARAMS and later passed to the
     * page as page_param.
     */
    public static void startFrom(Activity context, String parentId) {
        Intent intent = new Intent(context, CommentsWebViewActivity.class);
        intent.putExtra("PARAMS", parentId);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_campus_search;
    }
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An anonymous BasePresenter subclass with no overrides, so there is no presenter logic
        // for this screen.
        return new BasePresenter<BaseView>() {
        };
    }
    /**
     * Left empty so the base class's title bar setup does not run for this layout.
     */
    @Override
    protected void initTitleBar() {
        //不初始化标题栏
    }
    @Override
    protected void onViewCreated() {
        String params = getIntent().getStringExtra("PARAMS");
        // Must run before the load below, because this is where bridgeWebView is created.
        initWebView();
        Map<String, String> map = new HashMap<>();
        map.put("page_param", params);
        // Prepending "" turns a null result into the text "null". The result is stored in the
        // inherited loadURL field and then loaded.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCourseCommentTemplete(), HybridUtils.CampusComments, map);
        bridgeWebView.loadUrl(loadURL);
    }
    @Override
    protected void initWebView() {
        // The progress bar comes from the layout, while the web view itself is created in code.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Built here and added to container with match-parent size, so it fills whatever space the
        // container gives it.
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }
    @Override
    protected void registerCallBack() {
        // The handler body is empty, so the page's callback function for "toSearchPage" is never
        // invoked.
        bridgeWebView.registerHandler("toSearchPage", new BridgeHandler() {//注册回调函数
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
    }
    /**
     * Reloads the current page of the web view rather than rebuilding the URL.
     */
    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }
    @Override
    public void refresh(SearchFilter searchFilter) {

    }
}
