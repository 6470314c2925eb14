/*
 * Shows the rolling course details as a hybrid web page instead of native views. onViewCreated
 * creates the bridge web view and loads a URL built from a template and the PARAMS extra. The page
 * then calls back through two bridge handlers: one dials a merchant phone, and one submits a
 * purchase through the presenter. A successful order arrives in showRollingOrder, which opens the
 * order screen.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.response.RollingDetailResponse;
import com.renteto.parents.api.response.RollingSubmitResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.presenter.RollingDetailPresenter;
import com.renteto.parents.x.ui.homepage.view.RollingDetailView;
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

/**
 * 登分课程详情web
 */

public class RollingDetailsWebActivity extends BaseMvpWebViewActivity<RollingDetailView, RollingDetailPresenter>
        implements RollingDetailView {


    @Bind(R.id.container)
    LinearLayout container;

    @Override
    protected RollingDetailPresenter createPresenter() {
        return new RollingDetailPresenter();
    }

    @Override
    protected void onViewCreated() {
        // initWebView must run first because it creates bridgeWebView, which the following loadUrl
        // uses.
        initWebView();
        String param = getIntent().getStringExtra("PARAMS");
        Map<String, String> maps = new HashMap<String, String>();
        // The launcher's parameter string is passed to the page under the key page_param.
        maps.put("page_param", param);
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getRollingTemplete(), HybridUtils.RollingDetails, maps);
        bridgeWebView.loadUrl(loadURL);

    }

    @Override
    protected void registerCallBack() {
        //拨打电话
        bridgeWebView.registerHandler("callPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The dialer opens only when a merchant phone is available; function is never
                // called, so the page gets no reply.
                String phone = HybridUtils.getMerchantPhone();
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        bridgeWebView.registerHandler("toCourseRollPurchaseDetails", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page must send JSON with course_id and purchase_number. A missing key throws
                // JSONException, which is caught and printed, so nothing is submitted, and null
                // data is ignored.
                if (RenteToParent.hasLogined()) {
                    try {
                        if (data != null) {
                            JSONObject obj = new JSONObject(data);
                            String course_id = obj.getString("course_id");
                            String purchase_number = obj.getString("purchase_number");

                            _presenter.getSumitOrder(course_id, purchase_number);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Users who are not logged in are sent to login, and the purchase is not
                    // retried afterwards.
                    LoginActivity.startFrom(visitActivity(), null);
                }
            }
        });
    }

    @Override
    protected void initWebView() {
        // The web view is created in code with the application context and fills the container
        // from the layout.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }


    /**
     * 启动登分课程详情web
     *
     * @param activity
     * @param param
     */
    public static void startFrom(Activity activity, String param) {
        Intent intent = new Intent(activity, RollingDetailsWebActivity.class);
        intent.putExtra("PARAMS", param);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }

    @Override
    public void showDetails(RollingDetailResponse.RollingDetail details) {

    }

    @Override
    public void showRollingOrder(RollingSubmitResponse.RollingOrder rollingOrder) {
        // The presenter's order result opens the order submission screen, as it does on the native
        // details page.
        RollingSubOrderActivity.startFrom(visitActivity(), rollingOrder);
    }

    @Override
    public void showCodeError(String errorCode) {

    }
}
