/*
 * Full-screen web page for one course. It hides the system status bar, sizes a placeholder view to
 * the status bar height and loads courseDetails.html into a BridgeWebView, with the course id and
 * RongUtils default params in the query. A progress listener and a main-frame error hook share
 * requestFlag to switch between the web view and an EmptyPageLayout error page. Refresh reloads
 * the same url, and the page's "goBack" bridge call closes the screen.
 */
package com.renteto.parents.x.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.renteto.parents.api.Api;
import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.presenter.CourseDetailPresenter;
import com.renteto.parents.x.im.ui.view.CourseDetailView;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class CourseDetailWebActivity extends BaseMvpActivity<CourseDetailView, CourseDetailPresenter> {
    private View status_bar;
    private BridgeWebView bwv_content;
    private ProgressBar loadingBar;
    private EmptyPageLayout emptyPage;
    /**
     * True while the current load has had no main-frame error. It is cleared in onReceivedError
     * and set again on refresh, so a failed load that still reaches full progress keeps the error
     * page visible.
     */
    private boolean requestFlag = true;
    private String url;

    public static void startFrom(Context context, String course_id) {
        Intent intent = new Intent(context, CourseDetailWebActivity.class);
        // The course id travels in the PARAMS extra and is then appended as-is to the page_param
        // query, without URL encoding.
        intent.putExtra("PARAMS", course_id);
        context.startActivity(intent);
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Hides the system status bar before the layout is set.
        StatusBarJobber.hideStatusBar(visitActivity());
    }

    @Override
    protected void onViewCreated() {
        String params = getIntent().getStringExtra("PARAMS");
        status_bar = findViewById(R.id.status_bar);
        // The placeholder takes the status bar height, so the page content still starts below
        // where the status bar would be.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarJobber.getStatusBarHeight(visitActivity()));
        status_bar.setLayoutParams(params2);
        bwv_content = (BridgeWebView) findViewById(R.id.bwv_content);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        // Kept in a field so the refresh listener can reload the exact same address.
        url = Api.DOMAIN_NEWLIST + "/view/IM/courseDetails.html?page_param="
                + params + RongUtils.getDefaultWebParams();
        bwv_content.loadUrl(url);

        //webview 基本设置
        WebSettings webSettings = bwv_content.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true); // 展示放大缩小按钮
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false); // 关闭放大缩小按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true); // LocalStorage可以使用

        bwv_content.setWebChromeClient(new WebChromeClient() {
            // 这是一个监听器，随着进度的刷新，会不断的被调用到
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // Only complete progress (100) ends the loading state.
                if (newProgress > 99) {
                    // After a main-frame error, reaching 100 only hides the progress bar; the
                    // error page stays.
                    if (requestFlag && emptyPage != null) {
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
                // Failures of subresources such as images or scripts are ignored; only a
                // main-frame failure switches to the error page. This overload is called from API
                // 23 on.
                if (!request.isForMainFrame()) {
                    return;
                }
                requestFlag = false;
                // The bar is shown again at 0 so a retry starts from an empty bar.
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setProgress(0);
                if (emptyPage != null) {
                    emptyPage.setVisibility(View.VISIBLE);
                    emptyPage.openErrorPage();
                    bwv_content.setVisibility(View.GONE);
                }
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before reloading, so a successful retry that reaches 100 hides the error
                // page again.
                requestFlag = true;
                bwv_content.loadUrl(url);
            }
        });
        // The page's "goBack" call closes the activity; the callback function is never invoked, so
        // the page gets no reply.
        bwv_content.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
    }

    @Override
    protected CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail_web;
    }
}
