/*
 * Shows a one-to-one search result list as a web page inside a bridge WebView. startFrom packs a
 * SearchFilter under "SEARCH_FILTER", and onViewCreated reads it back. It takes the category name,
 * level and condition text from the filter, adds location and city values, then builds and loads
 * the page URL. The page calls back into the app through named handlers to open a detail page or
 * reopen the search screen. A new search result comes back through onActivityResult and is pushed
 * to the page with "wbSearchList". registerCallBack uses bridgeWebView, which only exists after
 * onViewCreated has run initWebView.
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
import com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsWebActivity;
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
 * Describe:一对一搜索列表
 */
public class OtoSearchWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;
    /**
     * These three strings default to empty so each URL parameter has a string value even when the
     * filter has no category or condition.
     */
    private SearchFilter searchFilter;
    private String name = "";
    private String level = "";
    private String category_name = "";

    /**
     * 启动该页面
     */
    public static void startFrom(Activity visitActivity, SearchFilter searchFilter) {
        // The "SEARCH_FILTER" key must match the one read back in onViewCreated.
        BundleBuilder bundleBuilder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(visitActivity, OtoSearchWebActivity.class);
        bundleBuilder.wrapperTo(intent);
        LauncherManager.launcher.launch(visitActivity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // The presenter is an anonymous BasePresenter with no overrides, since this screen has no
        // presenter logic of its own.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain both container, which the binder requires, and pb_loading,
        // which initWebView looks up.
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void onViewCreated() {
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        if (searchFilter.getCategory() != null) {
            // Example: a category named "Piano" with an empty level gives category_name "Piano"
            // and level "".
            category_name = TextUtils.isEmpty(searchFilter.getCategory().getName()) ? "" : searchFilter.getCategory().getName();
            level = TextUtils.isEmpty(searchFilter.getCategory().getLevel()) ? "" : searchFilter.getCategory().getLevel();
        }
        if (searchFilter.getCondition() != null) {
            name = TextUtils.isEmpty(searchFilter.getCondition()) ? "" : searchFilter.getCondition();
        }
        // initWebView must run before loadUrl below because it creates bridgeWebView.
        initWebView();
        Map parmas = new HashMap<>();
        parmas.put("lng", SpsActions.lng());
        parmas.put("lat", SpsActions.lat());
        // city_id always comes from the default city constant, not from the filter.
        parmas.put("city_id", Constants.DefaultCity.DEFAULT.getCityCode());
        parmas.put("category_name", category_name);
        parmas.put("category_class_level", level);
        parmas.put("name", name);
        // Concatenating with "" turns a null from buildLoadUrl into the text "null" instead of
        // leaving loadURL null.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getOtoTemplete(), HybridUtils.OtoList, parmas);
        bridgeWebView.loadUrl(loadURL);
    }

    /**
     * No title bar setup is done for this screen.
     */
    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initWebView() {
        // pb_loading and bridgeWebView are inherited fields, and they are filled in here rather
        // than by the binder.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is built in code, not inflated, and fills the bound container in both
        // directions.
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        //注册一个前端调用Android的方法
        bridgeWebView.registerHandler("toOneToOneDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's raw data string is passed on unchanged, and the callback function is
                // never invoked, so the page gets no reply.
                OneToOneDetailsWebActivity.startFrom(visitActivity(), data);
            }
        });

        bridgeWebView.registerHandler("toSearchPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The current filter is handed back to the search screen so it opens with the
                // existing search state.
                SearchActivity.forResultFrom(OtoSearchWebActivity.this, searchFilter, true);//返回的时候需要改变之前搜索页的东西
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this exact pair of request and result codes is handled, and any other result is
        // ignored here.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter searchbackFilter = data.getParcelableExtra("SEARCH_FILTER");
            JSONObject jsonObject = new JSONObject();
            try {
                // Only the condition text is sent, under "name". If the condition is null,
                // org.json removes the key and the page receives "{}".
                jsonObject.put("name", searchbackFilter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The page's reply to wbSearchList is ignored.
            bridgeWebView.callHandler("wbSearchList", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
    }

    @Override
    protected void onRetryClick() {
        // reload refreshes the page that is currently shown, which is the loaded search URL unless
        // the page has navigated.
        bridgeWebView.reload();
    }
}
