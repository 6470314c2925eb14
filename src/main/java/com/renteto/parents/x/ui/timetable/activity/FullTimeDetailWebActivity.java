/*
 * Shows one full-time item's detail page in a `BridgeWebView` that is built in code and added to
 * the `container` layout. `onViewCreated` creates the web view and passes the "PARAMS" string as
 * `page_param` to `HybridUtils.buildLoadUrl`, then loads the resulting URL. The page talks back
 * through two bridge handlers. "callPhone" opens the dialer with the merchant phone. "subOrder"
 * asks the presenter for an order for a given `goods_id`, and the presenter's reply arrives in
 * `showFullTimeOrder`, which opens the order-submission screen.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.response.FullTimeSubResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.FullTimeSubOrderActivity;
import com.renteto.parents.x.ui.homepage.presenter.FullTimeDetailPresenter;
import com.renteto.parents.x.ui.homepage.view.FullTimeDetailView;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FullTimeDetailWebActivity extends BaseMvpWebViewActivity<FullTimeDetailView, FullTimeDetailPresenter> implements FullTimeDetailView {
    @Bind(R.id.container)
    LinearLayout container;

    /**
     * The string passed here is sent unchanged as the page's `page_param`. `FullTimeWebActivity`
     * passes the raw bridge data it receives.
     */
    public static void startFrom(Activity activity, String json) {
        Intent intent = new Intent(activity, FullTimeDetailWebActivity.class);
        intent.putExtra("PARAMS", json);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected FullTimeDetailPresenter createPresenter() {
        return new FullTimeDetailPresenter();
    }

    @Override
    protected void onViewCreated() {
        // `initWebView` must run first, because it creates the `bridgeWebView` that the next lines
        // load into.
        initWebView();
        String goods_id = getIntent().getStringExtra("PARAMS");
        Map<String, String> params = new HashMap<>();
        params.put("page_param", goods_id);
        loadURL = "" + HybridUtils.buildLoadUrl("0", HybridUtils.FullTimeDetails, params);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void registerCallBack() {
        // The handler ignores the page's data and dials the phone number that `HybridUtils`
        // supplies. Nothing happens if that number is empty.
        bridgeWebView.registerHandler("callPhone", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                String phone = HybridUtils.getMerchantPhone();
                if (!TextUtils.isEmpty(phone)) {
                    // `ACTION_DIAL` only opens the dialer with the number filled in. The user
                    // still places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        bridgeWebView.registerHandler("subOrder", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only logged-in users can request an order. Anyone else is sent to the login
                // screen, and no request is made.
                if (RenteToParent.hasLogined()) {
                    if (data != null) {
                        try {
                            // Expects data such as `{"goods_id":"..."}`. A missing key or
                            // malformed JSON throws `JSONException`, which is only logged, so no
                            // request is made.
                            JSONObject jsonObject = new JSONObject(data);
                            String goods_id = jsonObject.getString("goods_id");
                            _presenter.getSumitOrder(goods_id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                } else {
                    LoginActivity.startFrom(visitActivity(), null);
                }
            }
        });
    }

    @Override
    protected void onRetryClick() {
        // A retry reloads the current page in the web view instead of building the URL again.
        bridgeWebView.reload();
    }

    @Override
    protected void initWebView() {
        // Assigns the progress bar to the inherited `pb_loading` field, alongside the web view the
        // base class works with.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is created with the application context and fills the `container` layout.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(lps);
        container.addView(bridgeWebView);
    }

    @Override
    public void showCodeError(String msg) {

    }

    @Override
    public void showFullTimeOrder(FullTimeSubResponse.FullTimeOrder order) {
        // The presenter's order result opens the order-submission screen for that order.
        FullTimeSubOrderActivity.startFrom(visitActivity(), order);
    }
}
