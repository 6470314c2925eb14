/*
 * Shows a web page in a bridge web view that it builds in code and places inside the bound
 * container, and reads the address from an Intent extra that startFrom sets. onViewCreated first
 * creates the web view and then loads the address into it. A retry reloads the page the view
 * holds.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Describe:资讯列表. Loads the article list page whose full address the caller builds.
 */
public class NewsListActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * The address travels as the WEB_PAGE_URL extra.
     */
    public static void startFrom(Activity activity, String url) {
        Intent intent = new Intent(activity, NewsListActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // Returns an empty anonymous subclass, so it adds nothing to BasePresenter.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void onViewCreated() {
        // This must run first, because bridgeWebView is only created inside initWebView and the
        // loadUrl call below uses it.
        initWebView();
        // getStringExtra returns null when the activity was started without this extra.
        loadURL = getIntent().getStringExtra("WEB_PAGE_URL");
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(layoutParams);
        // This relies on container already being bound; the web view is added to it with
        // MATCH_PARENT in both directions.
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // The article pages open inside this web view; nothing is called back.
    }

    @Override
    protected void onRetryClick() {
        // WebView.reload reloads the page currently shown, which may differ from loadURL after
        // navigation.
        bridgeWebView.reload();
    }
}
