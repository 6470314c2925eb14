/*
 * Shows a payment web page in a bridge-enabled WebView and hands app-launch links to another
 * activity. startFrom puts the URL and title into the intent, and onViewCreated loads the URL with
 * GET and configures the settings. It also installs a chrome client for title and progress, plus a
 * BridgeWebViewClient that routes navigations and reacts to main-frame errors. requestFlag is
 * shared by these callbacks and the refresh listener: an error clears it and shows the error page,
 * a refresh sets it again and reloads the original URL, and a finished load hides the empty page
 * only while it is set.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class CodePayWebActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    private String url;
    private String title;
    private EmptyPageLayout emptyPage;
    private BridgeWebView client;
    private ProgressBar loadingBar;
    /**
     * Becomes false after a main-frame error and stays false until the user refreshes. While it is
     * false, a completed load leaves the error page in place.
     */
    private boolean requestFlag = true;

    public static void startFrom(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, CodePayWebActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_pay_web;
    }

    @Override
    protected void onViewCreated() {
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        client = (BridgeWebView) findViewById(R.id.client);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        url = getIntent().getStringExtra("WEB_PAGE_URL");
        title = getIntent().getStringExtra("TITLE");
        client.loadUrl(url);
        if (!TextUtils.isEmpty(title)) {
            ((ToolbarWrapper) toolbar).setCenterTitle(title);
        }
        WebSettings settings = client.getSettings();
        /* 设置字体 */
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);// 解决图片不显示
        settings.setSupportZoom(true);
        /*是否可以缩放，默认true*/
        settings.setBuiltInZoomControls(true);
        /*设置内置的缩放控件。若为false，则该WebView不可缩放*/
        settings.setUseWideViewPort(true);
        /*扩大比例的缩放*/
        settings.setDisplayZoomControls(false);
        /*隐藏原生的缩放控件*/
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /*自适应屏幕*/
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        client.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String s) {
                // The page's own title is used only when the caller passed none.
                if (toolbar != null && !TextUtils.isEmpty(s) && TextUtils.isEmpty(title))
                    ((ToolbarWrapper) toolbar).setCenterTitle(s);
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // Only a progress of 100 passes this check. The bar hides in either case, but
                // after a failed load the error page stays up because requestFlag is then false.
                if (newProgress > 99) {
                    if (requestFlag && emptyPage != null) {
                        emptyPage.setVisibility(View.GONE);
                        client.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }

        });
        client.setWebViewClient(new BridgeWebViewClient(client) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs containing platformapi/startapp are handed to startAlipayActivity. Above
                // Android M, a URL that contains both platformapi and startapp anywhere also
                // qualifies, even when other text separates them.
                if (url.contains("platformapi/startapp")) {
                    startAlipayActivity(url);
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp")) {
                    startAlipayActivity(url);
                } else {
                    // Any other link loads in this same WebView; returning true means the WebView
                    // never navigates on its own.
                    view.loadUrl(url);
                }
                return true;

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from sub-resources such as images are ignored; only a failed main page
                // switches to the error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                requestFlag = false;

                // Shows the bar again at 0 while the error page replaces the WebView.
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setProgress(0);
                if (emptyPage != null) {
                    emptyPage.setVisibility(View.VISIBLE);
                    emptyPage.openErrorPage();
                    client.setVisibility(View.GONE);
                }
            }
        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sets requestFlag again before reloading, so a successful retry can hide the
                // error page when progress reaches 100.
                requestFlag = true;
                client.loadUrl(url);
            }
        });
    }


    //打开支付宝支付界面
    private void startAlipayActivity(String url) {
        Intent intent;
        try {
            // Parses the URL using intent: scheme rules. Clearing the component and the selector
            // and adding BROWSABLE means that only activities accepting browsable links can handle
            // it, never a component named inside the URL.
            intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The screen closes whether or not the launch succeeded; a parse or start failure is only
        // printed.
        finish();
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onDestroy() {
        // Clears child views and destroys the WebView before super.onDestroy; any failure in
        // destroy is printed and otherwise ignored.
        if (client != null) {
            client.removeAllViews();
            try {
                client.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }


}
