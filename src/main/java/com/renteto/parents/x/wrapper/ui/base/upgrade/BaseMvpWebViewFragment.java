/*
 * Hosts a JS-bridge web view whose lifetime follows the fragment's view. onViewCreated lets the
 * subclass build the view and then, only if bridgeWebView is set, applies the base settings,
 * attaches the progress and page clients and calls registerCallBack(). The optional pb_loading is
 * driven from those clients. onDestroyView takes the web view out of its parent, destroys it and
 * clears the field before the base teardown.
 */
package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * A BaseMvpFragment that hosts a BridgeWebView. In onViewCreated the subclass's
 * initWebView(rootView) creates bridgeWebView (and may set pb_loading) and loads loadURL; then the
 * web settings and clients are set and registerCallBack() adds the subclass's JS handlers.
 */
public abstract class BaseMvpWebViewFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {

    /**
     * Null before initWebView runs and again after onDestroyView; setWebViewListener uses it
     * without a null check, so it may only run while this is set.
     */
    protected BridgeWebView bridgeWebView;
    /**
     * Optional; every use checks for null, so a subclass without a progress bar still gets the
     * clients.
     */
    protected ProgressBar pb_loading;
    protected String loadURL;

    protected abstract void initWebView(View rootView);

    protected abstract void registerCallBack();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
        // A subclass may create its web view later; it then has no base set-up.
        if (bridgeWebView != null) {
            setWebViewListener();
        }
    }

    /**
     * A subclass that creates its web view after onViewCreated calls this itself once
     * bridgeWebView is set; a second call replaces both clients and runs registerCallBack() again.
     */
    protected void setWebViewListener() {
        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Each load goes to the network rather than to the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (pb_loading != null) {
                    pb_loading.setProgress(newProgress);
                }
            }
        });
        // Each override calls super first, so the bridge client's own page handling still runs
        // before the progress bar changes.
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (pb_loading != null) {
                    pb_loading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pb_loading != null) {
                    pb_loading.setVisibility(View.GONE);
                }
            }
        });
        registerCallBack();
    }

    @Override
    public void onDestroyView() {
        // Out of the view hierarchy first, as WebView.destroy() expects.
        if (bridgeWebView != null) {
            ViewParent parent = bridgeWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(bridgeWebView);
            }
            // Loading stops before destroy() so no page callback arrives on a destroyed view.
            bridgeWebView.stopLoading();
            bridgeWebView.removeAllViews();
            bridgeWebView.destroy();
            // Cleared so that a later onViewCreated builds a new view and the null checks above
            // skip the stale one.
            bridgeWebView = null;
        }
        super.onDestroyView();
    }
}
