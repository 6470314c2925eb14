/*
 * Shows either a web address or a block of HTML markup in a WebView under a toolbar. A caller uses
 * one of the startFrom methods to put the URL, title, cover-site-title flag and ISH5 flag into the
 * Intent. getLayoutId reads the cover flag to pick the layout, and onViewCreated reads the rest,
 * configures the WebView and starts the load. Load progress drives the progress bar and, at
 * completion, swaps the empty page for the WebView; the empty page's refresh listener repeats the
 * same load. onDestroy tears the WebView down before the base class runs its own teardown.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

//公用的webView客户端
public class WebClientActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    private WebView client;
    private String url;
    private String title;
    private EmptyPageLayout emptyPage;
    private ProgressBar loadingBar;
    /**
     * When true, url is an address passed to loadUrl; when false, url holds the HTML markup itself
     * and is rendered through loadDataWithBaseURL.
     */
    private boolean isH5 = true;
    /**
     * The progress callback reads this: while it is true, reaching full progress hides the empty
     * page and shows the WebView. The refresh listener sets it to true before reloading.
     */
    private boolean requestFlag = true;//判断是初次请求
    private static final String TAG = "WebClientActivity";

    /**
     * Always sends ISH5 as true, so url must be a loadable address. The extra keys must match the
     * ones read in getLayoutId and onViewCreated.
     */
    public static void startFrom(Activity activity, String title, String url, boolean coverSiteTitle) {
        Intent intent = new Intent(activity, WebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        intent.putExtra("COVER_SITE_TITLE", coverSiteTitle);
        intent.putExtra("TITLE", title);
        intent.putExtra("ISH5", true);
        activity.startActivity(intent);
    }

    /**
     * Puts the same extras into the Intent as the Activity overload. The fragment must be attached
     * so that getActivity() returns its host for the Intent's context.
     */
    public static void startFrom(Fragment fragment, String title, String url, boolean coverSiteTitle) {
        Intent intent = new Intent(fragment.getActivity(), WebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        intent.putExtra("COVER_SITE_TITLE", coverSiteTitle);
        intent.putExtra("TITLE", title);
        intent.putExtra("ISH5", true);
        fragment.startActivity(intent);
    }

    /**
     * Lets the caller choose the mode; pass false to have url rendered as raw HTML instead of
     * loaded as an address.
     */
    public static void startFrom(Activity activity, String title, String url, boolean coverSiteTitle, boolean isH5) {
        Intent intent = new Intent(activity, WebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        intent.putExtra("COVER_SITE_TITLE", coverSiteTitle);
        intent.putExtra("TITLE", title);
        intent.putExtra("ISH5", isH5);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // A missing extra defaults to false, which selects the plain activity_web_client layout.
        boolean coverSiteTitle = getIntent().getBooleanExtra("COVER_SITE_TITLE", false);
        return coverSiteTitle ? R.layout.activity_web_client_cover_site_title : R.layout.activity_web_client;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous presenter satisfies the MVP base class; this screen keeps no
        // presenter logic of its own.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        this.emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        this.client = (WebView) findViewById(R.id.client);
        this.loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        this.url = getIntent().getStringExtra("WEB_PAGE_URL");
        this.title = getIntent().getStringExtra("TITLE");
        this.isH5 = getIntent().getBooleanExtra("ISH5", true);
        // The settings are applied before the first load call, so the first page already gets
        // JavaScript, DOM storage and the no-cache mode. Wide viewport together with overview mode
        // zooms the page out to fit the screen width.
        WebSettings settings = client.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//关键点
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        // With a null base URL, relative links inside the HTML resolve against about:blank.
        if (isH5)
            client.loadUrl(url);
        else
            client.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);

        // TextUtils.isEmpty also returns true for null, so a missing or empty title hides the
        // toolbar title; any other title is centered.
        if (title == null || TextUtils.isEmpty(title)) {
            ((ToolbarWrapper) toolbar).titleVisibility(false);
        } else {
            ((ToolbarWrapper) toolbar).setCenterTitle(title);
        }

        client.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (toolbar != null && !TextUtils.isEmpty(title)) {
                    TextUtils.isEmpty(WebClientActivity.this.title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, so the check below is true only at 100, when
                // loading is complete.
                loadingBar.setProgress(newProgress);
                if (newProgress > 99) {
                    if (requestFlag) {
                        if (emptyPage != null) {
                            emptyPage.setVisibility(View.GONE);
                            client.setVisibility(View.VISIBLE);
                        }
                    }
                    // The bar is hidden at completion whether or not the empty page was swapped
                    // out.
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });

        client.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        // Retries the load with the same url and the same isH5 mode as the first load.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestFlag = true;
                if (isH5)
                    client.loadUrl(url);
                else
                    client.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Child views are removed before destroy. The try block keeps an exception from destroy
        // from stopping super.onDestroy.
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
