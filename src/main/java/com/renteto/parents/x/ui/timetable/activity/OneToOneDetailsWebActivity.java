/*
 * Shows a hybrid details page inside a BridgeWebView and turns the page's enroll request into an
 * order submission. startFrom passes a string in the "PARAMS" extra. onViewCreated builds the web
 * view into container, then loads a URL that carries that string as "page_param". The
 * "toOneToOneEnroll" handler parses JSON sent by the page and either asks the presenter to submit
 * an order or opens login. The presenter's answer returns through showSubmitOrder, which opens the
 * order screen, while most other view callbacks are empty.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.presenter.OneToOneDetailsPresenter;
import com.renteto.parents.x.ui.timetable.view.OneToOneDetailsView;
import com.renteto.parents.x.utils.Check;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OneToOneDetailsWebActivity extends BaseMvpWebViewActivity<OneToOneDetailsView, OneToOneDetailsPresenter> implements OneToOneDetailsView {

    @Bind(R.id.container)
    LinearLayout container;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    /**
     * param may be null; it is read back under the same "PARAMS" key in onViewCreated, and
     * launching goes through LauncherManager instead of startActivity.
     */
    public static void startFrom(Activity from,String param) {
        Intent intent = new Intent(from, OneToOneDetailsWebActivity.class);
        intent.putExtra("PARAMS", param);
        LauncherManager.launcher.launch(from, intent);
    }

    @Override
    protected OneToOneDetailsPresenter createPresenter() {
        return new OneToOneDetailsPresenter();
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void onViewCreated() {
        // initWebView creates bridgeWebView and adds it to container, so it has to run before the
        // loadUrl call below.
        initWebView();
        String param = getIntent().getStringExtra("PARAMS");
        Map<String, String> params = new HashMap<>();
        params.put("page_param", param);
        // The "" + prefix turns a null result from buildLoadUrl into the text "null" instead of a
        // null reference.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getOtoTemplete(), HybridUtils.OtoDetails, params);
        bridgeWebView.loadUrl(loadURL);
    }


    @Override
    protected void registerCallBack() {
        // The page calls this handler by name with a JSON string, and the handler never answers
        // through function.
        bridgeWebView.registerHandler("toOneToOneEnroll", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // With null data nothing happens, so the page gets no sign that the tap was
                // ignored.
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // getString throws JSONException for any missing key, which skips the
                        // whole request through the catch below.
                        String oto_id = jsonObject.getString("oto_id");
                        String oto_son_id = jsonObject.getString("oto_son_id");
                        String class_hour = jsonObject.getString("class_hour");
                        String money = jsonObject.getString("money");
                        String teaching_mode=jsonObject.getString("teaching_mode");
                        // money is not part of this check and is passed on as read.
                        if (Check.checkNotNulls(oto_id, oto_son_id, class_hour,teaching_mode)) {
                            if (RenteToParent.hasLogined()) {
                                // Arguments go in a different order than they were parsed:
                                // teaching_mode comes before class_hour.
                                _presenter.getSumitOrder(oto_id, oto_son_id, teaching_mode,class_hour,money);
                            } else {
                                // Only the login screen opens here; the parsed request is not
                                // kept, so the page must send it again after login.
                                LoginActivity.startFrom(OneToOneDetailsWebActivity.this, null);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onRetryClick() {
        // Retrying reloads whatever page the web view currently holds, including the built detail
        // URL.
        bridgeWebView.reload();
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is built with the application context, not this activity, and is sized to
        // fill container.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    public void showDetails(OtoGoodsDetailsResponse.Result result) {

    }

    @Override
    public void showKeShi(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> keshi) {

    }

    @Override
    public void showFun(String oneToOneSubId, String money) {

    }

    @Override
    public void showSubmitOrder(OtoSubmitResponse.ResultBean result) {
        // The presenter's submit result is handed unchanged to the order screen.
        OtoSubOrderActivity.startFrom(visitActivity(), result);
    }

    @Override
    public void clearDIY() {

    }

    @Override
    public void showCalculate(String originPrice, String finalPrice) {

    }

    @Override
    public void showCodeError(String result) {

    }

    @Override
    public void showShouKeModel(List<OtoGoodsDetailsResponse.Result.PriceSystem> priceSystems) {

    }
}
