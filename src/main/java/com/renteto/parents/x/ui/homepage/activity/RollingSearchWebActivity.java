/*
 * Shows a web list page in a bridge web view, building its address from the SearchFilter passed by
 * startFrom plus stored location and city values. The page can ask, through two bridge handlers,
 * to open a detail screen or the search screen. The search screen's answer comes back through
 * onActivityResult and goes to the page by calling its wbSearchList handler. searchFilter is read
 * once in onViewCreated and is used both for the address and for the search launch.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.BundleBuilder;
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

/**
 * Describe:滚动课搜索列表. The web page of rolling courses, like OtoSearchWebActivity for
 * one-to-one.
 */
public class RollingSearchWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;
    private SearchFilter searchFilter;
    /**
     * Both fields default to "" and keep that value when the filter has no category.
     */
    private String level = "";
    private String category_name = "";

    public static void startFrom(Activity visitActivity, SearchFilter searchFilter) {
        // The filter is carried under SEARCH_FILTER, the same key that onViewCreated reads.
        BundleBuilder bundleBuilder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(visitActivity, RollingSearchWebActivity.class);
        bundleBuilder.wrapperTo(intent);
        LauncherManager.launcher.launch(visitActivity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void onViewCreated() {
        // This requires the SEARCH_FILTER extra: without it searchFilter is null and the
        // getCategory call below throws.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        if (searchFilter.getCategory() != null) {
            // TextUtils.isEmpty treats null and "" alike, so a missing name or level becomes ""
            // rather than null among the parameters.
            category_name = TextUtils.isEmpty(searchFilter.getCategory().getName()) ? "" : searchFilter.getCategory().getName();
            level = TextUtils.isEmpty(searchFilter.getCategory().getLevel()) ? "" : searchFilter.getCategory().getLevel();
        }
        // Must precede the load below, since it creates bridgeWebView and adds it to container.
        initWebView();
        Map parmas = new HashMap<>();
        parmas.put("lng", SpsActions.lng());
        parmas.put("lat", SpsActions.lat());
        parmas.put("city_id", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
        parmas.put("category_name", category_name);
        parmas.put("category_class_level", level);
        // The "" + prefix makes a null result from buildLoadUrl into the text "null" rather than a
        // null loadURL.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getRollingTemplete(), HybridUtils.RollingList, parmas);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // The handler name follows the detail page's name, page-scrollClassDetail.
        bridgeWebView.registerHandler("toScrollClassDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's data goes unchanged to the detail screen. function is never called,
                // so the page gets no reply.
                RollingDetailsWebActivity.startFrom(visitActivity(), data);
            }
        });

        bridgeWebView.registerHandler("toSearchPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's data is ignored, and the outcome arrives later in onActivityResult,
                // not through function. The stored searchFilter is what the search screen starts
                // from.
                SearchActivity.forResultFrom(RollingSearchWebActivity.this, searchFilter, true);
            }
        });
    }

    /**
     * The search page answers request 3 with result 4 and the new filter; its condition is handed
     * to the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request and result code pair is handled. data is read without a null check, so
        // this branch relies on the search screen attaching its Intent.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter searchbackFilter = data.getParcelableExtra("SEARCH_FILTER");
            JSONObject jsonObject = new JSONObject();
            // A JSONException is only printed, in which case the object goes out without "name",
            // as "{}".
            try {
                // Only the condition is forwarded, and searchFilter keeps its old value, so a
                // later toSearchPage opens with the original filter.
                jsonObject.put("name", searchbackFilter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The page's reply to wbSearchList is dropped by this empty callback.
            bridgeWebView.callHandler("wbSearchList", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
    }

    @Override
    protected void onRetryClick() {
        // This reloads the page currently in the web view.
        bridgeWebView.reload();
    }
}
