/*
 * Hosts a hybrid web page of the user's auditions inside a JS-bridge WebView, and lets the page
 * open the native add-audition screen. Like the auditions screen, startFrom requires login; when
 * logged in it passes a PARAMS string extra. onViewCreated first creates the BridgeWebView in
 * initWebView. It then builds the load URL from the audition template, with the PARAMS value as
 * page_param, and loads it. Each resume calls the page's wbReload handler. registerCallBack
 * exposes a toAudition handler that reads goods_id and name from the page's JSON and starts
 * AddAuditionActivity.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAuditionsWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    private static final String TAG = "MyAuditionsWebActivity";
    @Bind(R.id.container)
    LinearLayout container;

    public static void startFrom(Activity context, String params) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(context, MyAuditionsWebActivity.class);
            // Read back in onViewCreated. On the logged-out path only the class and TAG go through
            // the login Target, not params.
            intent.putExtra("PARAMS", params);
            context.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target<>();
            target.arguments = MyAuditionsWebActivity.TAG;
            target.target = MyAuditionsWebActivity.class;
            LoginActivity.startFrom(context, target);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous presenter satisfies the base class; no presenter logic runs for this
        // screen.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // Must run first because it creates bridgeWebView, which loadUrl below uses.
        initWebView();
        Map params = new HashMap<>();
        // If the extra was never set, getStringExtra returns null and page_param is stored as
        // null.
        params.put("page_param", getIntent().getStringExtra("PARAMS"));
        // Prefixing with "" yields a String, and turns a null result into the text "null".
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getAuditionTemplete(), HybridUtils.MyAudition, params);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Created with the application context rather than this activity, and sized to fill the
        // container it is added to.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, with an empty payload; the page's reply is
        // ignored.
        bridgeWebView.callHandler("wbReload", "", new CallBackFunction() {

            @Override
            public void onCallBack(String data) {

            }
        });
    }

    @Override
    protected void onRetryClick() {
        // Retry reloads whatever page the WebView currently shows rather than rebuilding loadURL.
        bridgeWebView.reload();
    }

    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("toAudition", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A null payload is ignored. Invalid JSON or a missing goods_id or name throws
                // JSONException, which is printed, and no screen is started.
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String goodsId = jsonObject.getString("goods_id");
                        String name = jsonObject.getString("name");
                        AddAuditionActivity.startFrom(MyAuditionsWebActivity.this.visitActivity(), goodsId, name);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
