/*
 * Shows a web page loaded by an HTTP POST inside a bridge-enabled WebView, with a toolbar title, a
 * progress bar and a retry page. startFrom packs the URL, title and POST body into intent extras.
 * onViewCreated reads them back, posts the body, configures the WebView settings, and wires up a
 * chrome client and a refresh listener. The requestFlag field is shared by the progress callback
 * and the refresh listener, and it decides whether a finished load hides the empty page. onDestroy
 * tears the WebView down before the base class runs.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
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

public class CMBPayWebActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    private String url;
    private String title;
    private EmptyPageLayout emptyPage;
    private BridgeWebView client;
    private ProgressBar loadingBar;
    /**
     * Only ever set to true in this class, at declaration and on refresh. While it is true, a load
     * that reaches full progress swaps the empty page for the WebView.
     */
    private boolean requestFlag = true;
    /**
     * POST body read from the PARAMS extra; its bytes from getBytes() are sent on the first load
     * and on every refresh.
     */
    private String curReqData;

    /**
     * The extra keys written here must match the ones read in onViewCreated; paras becomes the raw
     * POST body of the request.
     */
    public static void startFrom(Activity activity, String title, String url,String paras) {
        Intent intent = new Intent(activity, CMBPayWebActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        intent.putExtra("TITLE", title);
        intent.putExtra("PARAMS", paras);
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
        curReqData = getIntent().getStringExtra("PARAMS");
        // Loads with POST rather than GET, sending the bytes of the PARAMS extra as the request
        // body.
        client.postUrl(url,curReqData.getBytes());
        // A title passed by the caller wins; onReceivedTitle only fills in the page's own title
        // when this one is empty.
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
        // DOM storage is enabled so that pages relying on localStorage or sessionStorage can run.
        settings.setDomStorageEnabled(true);

        client.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String s) {
                if (toolbar != null && !TextUtils.isEmpty(s) && TextUtils.isEmpty(title))
                    ((ToolbarWrapper) toolbar).setCenterTitle(s);
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // Progress runs from 0 to 100, so only a value of 100 passes this check. The
                // progress bar is hidden in every case, but the empty page is hidden only while
                // requestFlag is true.
                if (newProgress > 99) {
                    if (requestFlag && emptyPage != null) {
                        emptyPage.setVisibility(View.GONE);
                        client.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }

        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestFlag = true;
                // Retries the same POST with the same body, not a GET of the URL.
                client.postUrl(url, curReqData.getBytes());
            }
        });
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared of child views and destroyed before super.onDestroy. A failure
        // inside destroy is only printed and does not stop the rest of the teardown.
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
