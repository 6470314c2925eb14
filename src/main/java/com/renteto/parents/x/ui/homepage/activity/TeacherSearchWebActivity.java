/*
 * Hosts the teacher search list H5 page. The page's initial keyword comes from the SearchFilter
 * passed in the intent, and the city id is read through SpsActions with the default city as
 * fallback. When the page asks for the native search screen, the result comes back in
 * onActivityResult. The new keyword is then pushed into the page through the "wbSearchList"
 * handler, without reloading it. The page can also open TeacherDetailWebActivity with its own
 * parameter string.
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
 * << Summary >>
 * description:教师搜索列表H5
 */
public class TeacherSearchWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>>
        implements BaseView,SearchListActivity.FilterFactorsChangedCallback {

    @Bind(R.id.container)
    LinearLayout container;

    private SearchFilter searchFilter;
    /**
     * Defaults to "", so the "name" URL parameter is an empty string when the filter has no
     * condition.
     */
    private String name = "";

    /**
     * The filter is stored under "SEARCH_FILTER", the key that both onViewCreated and
     * onActivityResult read back.
     */
    public static void startFrom(Activity activity, SearchFilter filter) {
        BundleBuilder bundle = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", filter);
        Intent intent = new Intent(activity, TeacherSearchWebActivity.class);
        bundle.wrapperTo(intent);
        LauncherManager.launcher.launch(activity,intent);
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
    protected void initTitleBar() {

    }

    @Override
    protected void onViewCreated() {
        // The filter is dereferenced on the next line, so every caller has to supply one.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        // A null or empty condition leaves name as "". A condition such as "math" becomes the name
        // parameter.
        if (searchFilter.getCondition() != null) name = TextUtils.isEmpty(searchFilter.getCondition()) ? "" : searchFilter.getCondition();
        initWebView();
        Map<String, String> paths = new HashMap<String, String>();
        paths.put("name", name);
        // Uses the stored city id, or the default city's code if none is stored.
        paths.put("city_id", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getTeacherTemplete(), HybridUtils.TeacherList, paths);
        bridgeWebView.loadUrl(loadURL);
    }


    @Override
    protected void initWebView() {
        pb_loading= ((ProgressBar) findViewById(R.id.pb_loading));
        LinearLayout.LayoutParams lp=new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Unlike TeacherDetailWebActivity, this web view is built with the activity as its
        // context.
        bridgeWebView=new BridgeWebView(this);
        bridgeWebView.setLayoutParams(lp);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("toSearchPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens the native search screen for a result, seeded with the current filter. Its
                // answer arrives in onActivityResult.
                SearchActivity.forResultFrom(TeacherSearchWebActivity.this, searchFilter, true);
            }
        });
        bridgeWebView.registerHandler("toTeacherDetailIntroduce", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's data string is forwarded unchanged as TeacherDetailWebActivity's page
                // parameters.
                TeacherDetailWebActivity.startFrom(visitActivity(), data);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // search page returned a new teacher search condition
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER&&resultCode==Constants.RESULT_CODE_CONDITION_FILTER) {
            // The returned intent is dereferenced directly, so the search screen must send one
            // back with a "SEARCH_FILTER" extra.
            SearchFilter resultFilter= data.getParcelableExtra("SEARCH_FILTER");
            JSONObject obj = new JSONObject();
            try {
                // A condition "math" produces {"name":"math"}. A null condition removes the key,
                // so the page receives {}.
                obj.put("name", resultFilter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Passes the new keyword to the page's search handler. The page's reply is ignored.
            bridgeWebView.callHandler("wbSearchList", obj.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String result) {

                }
            });
        }
    }
    @Override
    protected void onRetryClick() {
        // Retry reloads the current page, which keeps any search already pushed into it.
        bridgeWebView.reload();
    }

    @Override
    public void refresh(SearchFilter result) {

    }
}
