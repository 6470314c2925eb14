/*
 * Shows the about-us content as a hybrid web page inside a BridgeWebView and lets that page open
 * the phone dialer. HybridUtils builds the URL from the system template, the AboutUs page key and
 * the merchant phone, added as an extra parameter. The page calls the callPhone handler with JSON
 * holding a phone field, and the handler opens the dialer with that number. The SearchListActivity
 * filter callback is implemented with an empty body.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.utils.HybridUtils;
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

public class AboutUsWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView, SearchListActivity.FilterFactorsChangedCallback {

    @Bind(R.id.container) LinearLayout container;

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, AboutUsWebActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        initWebView();
        // Extra query values merged into the hybrid URL; only the merchant phone is added here.
        Map<String, String> otherParams = new HashMap<>();
        otherParams.put("merchant_phone", HybridUtils.getMerchantPhone());
        // Adding the empty string yields a String, so a null result from buildLoadUrl becomes the
        // text null.
        this.loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getSystemTemplete(), HybridUtils.AboutUs, otherParams);
        bridgeWebView.loadUrl(loadURL);

    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);

    }

    @Override
    protected void registerCallBack() {
        //拨打电话
        bridgeWebView.registerHandler("callPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A null payload is ignored; a payload that is not JSON or has no phone field
                // throws JSONException, which is only logged, so no dialer opens.
                if (data != null) {
                    try {
                        JSONObject jObj = new JSONObject(data);
                        String phone = jObj.getString("phone");
                        // ACTION_DIAL fills the dialer with the number and the user still places
                        // the call, so a payload of {"phone":"123"} becomes the URI tel:123.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onRetryClick() {
        // Retry reloads the loaded page in place.
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    public void refresh(SearchFilter filter) {

    }

}
