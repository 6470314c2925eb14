/*
 * Shows the web list of full-time items for the stored location and city, in a `BridgeWebView`
 * added to the `container` layout. `onViewCreated` builds the web view and loads a URL made from
 * `lng`, `lat` and `city_id`. The page's "toFullTimeDetail" call opens `FullTimeDetailWebActivity`
 * with the page's data. A filter result returned to `onActivityResult` is passed back into the
 * page through the "wbSearchList" handler. The presenter is an empty stub, because this screen
 * sends no requests of its own.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FullTimeWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, FullTimeWebActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An anonymous subclass with no overrides meets the base class's need for a presenter.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        initWebView();
        Map<String, String> params = new HashMap<>();
        params.put("lng", SpsActions.lng());
        params.put("lat", SpsActions.lat());
        // The default city's code is handed to `SpsActions.cityId` as its argument.
        params.put("city_id", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
        loadURL = "" + HybridUtils.buildLoadUrl("0", HybridUtils.FullTimeList, params);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the detail page, this web view is created with the activity itself as its
        // context.
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(lps);
        container.addView(bridgeWebView);
    }


    @Override
    protected void registerCallBack() {
        // The bridge data string is forwarded unchanged and becomes the detail page's
        // `page_param`.
        bridgeWebView.registerHandler("toFullTimeDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                 FullTimeDetailWebActivity.startFrom(visitActivity(), data);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the filter request with its matching result code is handled. Every other result is
        // dropped without calling super.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter filter = data.getParcelableExtra("SEARCH_FILTER");
            JSONObject jsonObject = new JSONObject();
            try {
                // Sends `{"name": condition}` to the page. If `put` throws, the exception is
                // logged and the empty object `{}` is still sent.
                jsonObject.put("name", filter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The page's reply to "wbSearchList" is ignored.
            bridgeWebView.callHandler("wbSearchList", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
    }

    @Override
    protected void onRetryClick() {
        // A retry reloads the current web page.
        bridgeWebView.reload();
    }

}
