/*
 * Full-screen advert page with no title bar, shown in a plain WebView that loads the URL passed as
 * the WEB_PAGE_URL extra. A chrome client drives the progress bar and switches the status layout
 * to content as loading advances. Back presses walk the web history first. When the screen is
 * destroyed and AppInitialize.initLoginRequire() is true, it routes on to login, city selection or
 * the main screen depending on login state and saved city, then tears down the WebView.
 */
package com.renteto.parents.x.ui.homepage.activity;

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

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.enter.presenter.SplashAdvertPresenter;
import com.renteto.parents.x.ui.enter.view.SplashAdvertView;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.io.UnsupportedEncodingException;

/**
 * 广告页
 */

public class AdvertWebViewActivity extends BaseMvpStatusActivity<SplashAdvertView, SplashAdvertPresenter> implements SplashAdvertView{
    @Bind(R.id.client)
    WebView client;
    @Bind(R.id.loadingBar)
    ProgressBar loadingBar;

    /**
     * url holds the address from the intent; when lastFailUrl is non-empty, reloadWebView loads it
     * instead of re-posting to url.
     */
    private String url,lastFailUrl=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert_webview;
    }

    /**
     * Starts this screen with the address under WEB_PAGE_URL, calling startActivity directly
     * rather than going through LauncherManager.
     */
    public static void startFrom(Activity activity, String Url) {
        Intent intent = new Intent(activity, AdvertWebViewActivity.class);
        intent.putExtra("WEB_PAGE_URL", Url);
        activity.startActivity(intent);
    }


    @Override
    protected void initTitleBar() {
        ShowTitle(false);
    }

    @Override
    protected void onViewCreated() {
        url = getIntent().getStringExtra("WEB_PAGE_URL");
        WebSettings webSettings = client.getSettings();
        // Enables JavaScript and fits wide pages to the screen width in a single-column layout.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //设置WebView支持有关缓存操作
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // DOM storage stays enabled alongside the no-cache mode set above, so page scripts still
        // have local storage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        client.loadUrl(url);

        client.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each progress step also shows the content state, replacing any status overlay;
                // at 100 the bar is hidden.
                loadingBar.setProgress(newProgress);
                statusLayoutManager.showContent();
                if(newProgress == 100) {
                    loadingBar.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * With no failure URL recorded, POSTs to url with form data based on login: logged in sends
     * e.g. oid=42&islogin=1&ut=2 for parent id 42, logged out sends oid=&islogin=&ut=2. Otherwise
     * it GETs lastFailUrl.
     */
    public void reloadWebView(){
        if(TextUtils.isEmpty(lastFailUrl)) {
            if (RenteToParent.hasLogined()) {
                try {
                    // UTF-8 is a charset every Java platform must support, so the
                    // UnsupportedEncodingException handlers are not expected to run.
                    client.postUrl(url, String.format("oid=%s&islogin=1&ut=2", RenteToParent.getParentId()).getBytes("utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    client.postUrl(url, String.format("oid=&islogin=&ut=2").getBytes("utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }else{
            client.loadUrl(lastFailUrl);
        }

    }

    @Override
    protected void onRetryClick() {
    }

    @Override
    protected SplashAdvertPresenter createPresenter() {
        return new SplashAdvertPresenter();
    }


    /**
     * Back moves through the web history while there is any; at the first page the key goes to the
     * base handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && client.canGoBack()) { //表示按返回键时的操作
            client.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Routing happens in onDestroy, so it runs whenever this screen is destroyed: without
        // login it goes to PwdLoginActivity, without a saved city to ChangeCityActivity, otherwise
        // push is initialized and MainActivity opens.
        if(AppInitialize.initLoginRequire()){
            if(!RenteToParent.hasLogined()){
                LauncherManager.launcher.launchThenExit(this, PwdLoginActivity.class);
            }else if(SpsActions.getCurrentCity()==null){
                LauncherManager.launcher.launchThenExit(this, ChangeCityActivity.class);
            }else{
                Initialize.initPush(ParentApplication.getContext());
                LauncherManager.launcher.launchThenExit(this, MainActivity.class);
            }
        }
        // removeAllViews comes before destroy, and an exception from destroy is only printed, so
        // super.onDestroy still runs.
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
