/*
 * Loads any URL passed in the intent into a plain WebView, after first showing the URL as a toast.
 * onDestroy tears the web view down before handing off to the superclass.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * << Summary >>
 * description:web client 测试页面
 */
public class TestWebClientActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>>
        implements BaseView {


    private WebView client;
    private String url;

    public static void startFrom(Activity activity, String url) {
        Intent intent = new Intent(activity, TestWebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        activity.startActivity(intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_client_test;
    }

    @Override
    protected void onViewCreated() {
        client = (WebView) findViewById(R.id.client);
        url = getIntent().getStringExtra("WEB_PAGE_URL");
        // The URL is shown before loading so the tester can see the exact address received.
        toastMsg(url);
        client.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The WebView is checked for null because it is only assigned in onViewCreated. Any
        // exception from destroy is caught, so super.onDestroy still runs.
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
