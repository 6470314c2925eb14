/*
 * Shows a web page in a JS-bridge web view with the system status bar hidden, and a spacer of
 * status-bar height that can be kept or dropped. The URL comes in as an intent extra set by
 * startFrom. onViewCreated wires up progress, error and refresh handling, then loads that URL. The
 * chrome client, the web view client and the refresh listener share requestFlag: a main-frame
 * error clears it and shows the error page, reaching full progress then only hides the bar, and a
 * refresh sets it again before reloading. onDestroy tears down the web view.
 */
package com.renteto.parents.x.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.presenter.StudentDetailWebPresenter;
import com.renteto.parents.x.im.ui.view.StudentDetailWebView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * The web page of a student (opened from a student card message). The page closes the screen
 * through the bridge handler "goBack".
 */
public class StudentDetailWebActivity extends BaseMvpActivity<StudentDetailWebView, StudentDetailWebPresenter>
        implements StudentDetailWebView {

    private BridgeWebView bwv_content;
    private ProgressBar loadingBar;
    private EmptyPageLayout emptyPage;
    /**
     * Cleared by a load error so that full progress keeps the error page; a refresh sets it again.
     */
    private boolean requestFlag = true;
    /**
     * Kept so that a refresh from the error page reloads the same page.
     */
    private String url;

    /**
     * isHideStatusBar hides the spacer that stands in for the hidden system status bar.
     */
    public static void startFrom(Context context, String url, boolean isHideStatusBar) {
        // The extra keys "URL" and "HIDE_STATUSBAR" must match the ones read in onViewCreated.
        Intent intent = new Intent(context, StudentDetailWebActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("HIDE_STATUSBAR", isHideStatusBar);
        context.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Runs before the layout is set and after the base class's own step, so the bar is already
        // hidden when the content is laid out.
        StatusBarJobber.hideStatusBar(visitActivity());
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_home_page;
    }

    @Override
    protected StudentDetailWebPresenter createPresenter() {
        return new StudentDetailWebPresenter();
    }

    @Override
    protected void onViewCreated() {
        View status_bar = findViewById(R.id.status_bar);
        // The spacer gets the exact status bar height. With the extra set to true it is GONE and
        // the content starts at the top; a missing extra defaults to false and keeps it visible.
        status_bar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                StatusBarJobber.getStatusBarHeight(visitActivity())));
        status_bar.setVisibility(getIntent().getBooleanExtra("HIDE_STATUSBAR", false) ? View.GONE : View.VISIBLE);
        bwv_content = (BridgeWebView) findViewById(R.id.bwv_content);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        url = getIntent().getStringExtra("URL");

        WebSettings webSettings = bwv_content.getSettings();
        // JavaScript must be on for the bridge handlers to work. Wide viewport with overview mode
        // fits the page to the screen width, and DOM storage is enabled for the page's scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        bwv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // Progress runs from 0 to 100, so this means the load has ended. For example,
                // after a main-frame error the progress still reaches 100, but with requestFlag
                // false only the bar hides; the error page stays and the web view stays GONE.
                if (newProgress > 99) {
                    if (requestFlag) {
                        emptyPage.setVisibility(View.GONE);
                        bwv_content.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });
        bwv_content.setWebViewClient(new BridgeWebViewClient(bwv_content) {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored; only a failure
                // of the page itself switches to the error page.
                if (!request.isForMainFrame()) {
                    return;
                }
                requestFlag = false;
                // The bar is shown again and reset to 0 so that the next reload shows its progress
                // from the start.
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setProgress(0);
                emptyPage.setVisibility(View.VISIBLE);
                emptyPage.openErrorPage();
                bwv_content.setVisibility(View.GONE);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before reloading so that a successful load at 100 swaps the error page back
                // for the web view.
                requestFlag = true;
                bwv_content.loadUrl(url);
            }
        });
        // The data and the callback are not used, so any call from the page closes the screen.
        bwv_content.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        // The first load comes only after every client and handler is in place, so early events
        // are handled.
        bwv_content.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The field is null if the screen is destroyed before onViewCreated ran. Child views are
        // removed before destroy.
        if (bwv_content != null) {
            bwv_content.removeAllViews();
            bwv_content.destroy();
        }
        super.onDestroy();
    }
}
