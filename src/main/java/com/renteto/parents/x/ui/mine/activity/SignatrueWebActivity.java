/*
 * Shows a web page whose URL comes in the "WEB_PAGE_URL" extra, in a JS bridge web view. Page
 * titles are collected in titleList and shown in the toolbar, and both the back key and the
 * toolbar arrow step back through web history before the screen closes. requestFlag links the
 * error and progress callbacks: a load error clears it so that reaching full progress leaves the
 * error page up, and the refresh listener sets it again and reloads. Pages can call the "logout"
 * bridge handler to post a kicked event.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.events.BeKickedEvent;
import com.renteto.parents.api.exceptions.BeKickedException;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.ArrayList;
import java.util.List;

public class SignatrueWebActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {
    @Bind(R.id.wv_news)
    BridgeWebView wv_news;
    @Bind(R.id.loadingBar)
    ProgressBar loadingBar;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /**
     * Kept from the intent so the refresh listener can reload the same address.
     */
    private String url;
    /**
     * Distinct page titles in the order first seen; the back key pops the last one to restore the
     * previous title.
     */
    private List<String> titleList;
    /**
     * True until a load error, and set again on refresh; it decides whether full progress may swap
     * the error page back to the web view.
     */
    private boolean requestFlag = true;

    public static void startFrom(Activity activity, String url) {
        Intent intent = new Intent(activity, SignatrueWebActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void onViewCreated() {
        url = getIntent().getStringExtra("WEB_PAGE_URL");
        // With a missing or empty URL nothing loads; the refresh listener would still try this
        // same value.
        if (!TextUtils.isEmpty(url)) {
            wv_news.loadUrl(url);
        }
        titleList = new ArrayList<>();
        ((ToolbarWrapper) toolbar).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出
                if (wv_news.canGoBack()) {
                    wv_news.goBack();
                } else {
                    finish();
                }
            }
        });
        WebSettings settings = wv_news.getSettings();
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // Every load goes to the network and skips the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        wv_news.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    // A title already in the list is not added again, but the toolbar still shows
                    // it.
                    if (!titleList.contains(title)) {
                        titleList.add(title);
                    }
                    ((ToolbarWrapper) toolbar).setCenterTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                loadingBar.setProgress(newProgress);
                // A value over 99 means the load reached 100.
                if (newProgress > 99) {
                    // The web view is shown again only if no error has happened since the last
                    // refresh.
                    if (requestFlag && emptyPage != null) {
                        emptyPage.setVisibility(View.GONE);
                        wv_news.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });
        wv_news.setWebViewClient(new BridgeWebViewClient(wv_news) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating by itself. Only http and https
                // URLs are loaded; any other link is dropped.
                if (isValidUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Cleared so the progress callback that follows does not hide the error page.
                requestFlag = false;
                // The bar is reset to 0 and shown while the error page is up.
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setProgress(0);
                if (null != emptyPage) {
                    emptyPage.setVisibility(View.VISIBLE);
                    emptyPage.openErrorPage();
                    wv_news.setVisibility(View.GONE);
                }
            }
        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set again so that a good reload can hide the error page when progress reaches
                // 100.
                requestFlag = true;
                wv_news.loadUrl(url);
            }
        });

        wv_news.registerHandler("logout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The payload and the callback are ignored; the page only triggers the kicked
                // event on RxBus.
                RxBus.post(new BeKickedEvent(BeKickedException.KickedType.BeKicked));
            }
        });
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // A presenter with no behaviour of its own, since the base activity requires one.
        return new BasePresenter<BaseView>() {
        };
    }


    private boolean isValidUrl(String url) {
        // Null or empty gives false; otherwise only the http and https prefixes pass.
        if (TextUtils.isEmpty(url)) return false;
        return url.startsWith("https://") || url.startsWith("http://");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_news.canGoBack()) {
            // Drops the current page's title before going back, then shows the new last title if
            // the toolbar differs. Example: with [A, B, C] the list becomes [A, B] and the toolbar
            // shows B.
            if (titleList.size() > 0)
                titleList.remove(titleList.size() - 1);
            wv_news.goBack();
            if (titleList.size() > 0 && !toolbar.getTitle().equals(titleList.get(titleList.size() - 1))) {
                ((ToolbarWrapper) toolbar).setCenterTitle(titleList.get(titleList.size() - 1));
            }
            return true;
        }
        // When there is no web history left, the base class handles the key.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Child views are removed before destroy, and any exception from destroy is only logged.
        if (wv_news != null) {
            wv_news.removeAllViews();
            try {
                wv_news.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

}
