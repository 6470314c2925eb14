/*
 * Shows a campus list page inside a JS-bridge web view and routes that page's events to native
 * screens. onViewCreated reads the SearchFilter that startFrom packed into the intent, builds the
 * web view inside the bound container, and loads a URL made from the search condition plus the
 * stored city and coordinates. The "toSearchPage" handler opens the search screen for a result.
 * When that screen returns a filter, onActivityResult pushes the new name into the page through
 * "wbSearchList" instead of reloading the URL.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
 * 校区列表
 */
public class CampusSearchWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>>
        implements BaseView, SearchListActivity.FilterFactorsChangedCallback {

    /**
     * Parent of the web view; it must be bound before initWebView runs, because initWebView adds
     * the view to it.
     */
    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Filter received at launch, kept so the "toSearchPage" handler can pass it on to the search
     * screen.
     */
    private SearchFilter searchFilter;
    /**
     * Starts as "" so the URL's name parameter is never null.
     */
    private String name = "";

    /**
     * Packs the filter under "SEARCH_FILTER", the same key that onViewCreated reads back.
     */
    public static void startFrom(Activity from, SearchFilter searchFilter) {
        BundleBuilder builder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(from, CampusSearchWebViewActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(from, intent);
    }


    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // Presenter with no behaviour of its own; the page logic lives in the web content and the
        // bridge handlers.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {

        // Requires the activity to be started with a SearchFilter under this key, as startFrom
        // does, since getCondition is called on it right away.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");

        // A null or empty condition both leave name as ""; a condition of "art" makes name "art".
        if (searchFilter.getCondition() != null) {
            name = TextUtils.isEmpty(searchFilter.getCondition()) ? "" : searchFilter.getCondition();
        }

        // Must run before loadUrl, because this is where bridgeWebView is created.
        initWebView();
        // The four parameters (city_id, name, lng, lat) fill the campus list template; city_id is
        // read through SpsActions.cityId, which is given the default city's code.
        Map<String, String> params = new HashMap<>();
        params.put("city_id", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
        params.put("name", name);
        params.put("lng", SpsActions.lng());
        params.put("lat", SpsActions.lat());
        // Prefixing "" means that a null result from buildLoadUrl becomes the string "null" rather
        // than a null loadURL.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCampusTemplete(), HybridUtils.CampusList, params);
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
        // pb_loading is a field of the base class; it is looked up here from the shared hybrid
        // layout.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        // MATCH_PARENT in both directions so the web view fills the container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // Opens the search screen for a result, passing the current filter; the chosen filter
        // comes back through onActivityResult.
        bridgeWebView.registerHandler("toSearchPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                SearchActivity.forResultFrom(CampusSearchWebViewActivity.this, searchFilter, true);
            }
        });
        // The page's payload is passed to the campus detail screen unchanged.
        bridgeWebView.registerHandler("toSchoolDetailMain", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CampusDetailWebViewActivity.startFrom(visitActivity(), data);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result that matches both the filter request code and the filter result code is
        // handled; any other result is ignored.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            JSONObject jsonObject = new JSONObject();
            try {
                // With a condition of "math" the payload is {"name":"math"}; a null condition
                // leaves the object empty, so the page receives {}.
                jsonObject.put("name", searchFilter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The page's reply is ignored, because the callback body is empty.
            bridgeWebView.callHandler("wbSearchList", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
    }

    @Override
    protected void onRetryClick() {
        // Reloads the URL currently shown, which keeps any search state that was pushed into the
        // page.
        bridgeWebView.reload();
    }

    /**
     * Left empty; in this activity, filter changes reach the page through onActivityResult
     * instead.
     */
    @Override
    public void refresh(SearchFilter searchFilter) {

    }
}
