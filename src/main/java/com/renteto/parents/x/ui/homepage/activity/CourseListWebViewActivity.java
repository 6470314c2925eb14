/*
 * Shows an H5 course list in a BridgeWebView that is added at runtime to the layout's container.
 * onViewCreated reads the SearchFilter from the Intent, turns its category name, level and search
 * text into query parameters alongside the stored location and city, picks the perennial or
 * short-period page by goods type, and loads it. registerCallBack maps handler names called by the
 * page to native screens (course detail, search and a sign-up order). Filters returned from the
 * search screen are passed back to the page through the "wbSearchList" handler.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.ui.timetable.HopeSubOrderActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.SharePopupWindow;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5课程搜索
 */
public class CourseListWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    /**
     * Read once in onViewCreated and reused when the page asks to open the search screen.
     */
    private SearchFilter searchFilter;

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * These three default to "" so that missing filter fields are sent as empty query values
     * rather than null.
     */
    private String name = "";
    private String level = "";
    private String category_name = "";
    /**
     * Copy of the loaded URL, query parameters included, used as the link of the share popup.
     */
    private String shareUrl;
    private ShareEntity shareEntity;
    /**
     * Created on the first initView call and reused after that.
     */
    private SharePopupWindow mPopupWindow;

    /**
     * Uses the same "SEARCH_FILTER" key that onViewCreated reads.
     */
    public static void startFrom(Activity activity, SearchFilter searchFilter) {
        BundleBuilder builder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(activity, CourseListWebViewActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // Anonymous presenter that adds no behaviour of its own.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        // With no category, category_name and level stay "".
        if (searchFilter.getCategory() != null) {
            category_name = TextUtils.isEmpty(searchFilter.getCategory().getName()) ? "" : searchFilter.getCategory().getName();
            level = TextUtils.isEmpty(searchFilter.getCategory().getLevel()) ? "" : searchFilter.getCategory().getLevel();
        }
        if (searchFilter.getCondition() != null) {
            // A null condition skips this line and an empty one maps to "", so name is never null.
            name = TextUtils.isEmpty(searchFilter.getCondition()) ? "" : searchFilter.getCondition();
        }
        initWebView();

        // Location and city come from stored preferences, and the city falls back to the default
        // city code.
        Map map = new HashMap<>();
        map.put("lng", SpsActions.lng());
        map.put("lat", SpsActions.lat());
        map.put("city_id", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
        map.put("category_name", category_name);
        map.put("name", name);
        map.put("category_class_level", level);
        map.put("tpl_config", HybridUtils.getCourseTPLConfig());

        // Goods type 1 loads the perennial class page. Any other value, including 0, loads the
        // short-period page with the same parameters.
        if (1 == searchFilter.getGoodType())
            loadURL = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.perennialClass, map);
        else
            loadURL = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.shortPeriodClass, map);

        // Captured after loadURL is built, so sharing points at the same filtered page.
        shareUrl = loadURL;

        bridgeWebView.loadUrl(loadURL);

    }

    @Override
    protected void initWebView() {
        // The web view is built in code rather than in the layout, and MATCH_PARENT on both sides
        // makes it fill the container.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams wvParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(wvParams);
        /*初始化bridgeWebView*/
        container.addView(bridgeWebView);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void registerCallBack() {
        // The page's data string goes to CourseDetailWebActivity unchanged.
        bridgeWebView.registerHandler("toClassDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CourseDetailWebActivity.startFrom(visitActivity(), data);
            }
        });

        bridgeWebView.registerHandler("toSearchPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The chosen filter comes back through onActivityResult.
                SearchActivity.forResultFrom(CourseListWebViewActivity.this, searchFilter, true);
            }
        });

        bridgeWebView.registerHandler("lgShareActivityDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        // Null data is ignored. Otherwise the JSON must hold goods_id, calss_type (spelled as the
        // page sends it) and end_date. If any key is missing, getString throws, the exception is
        // printed and no order screen opens.
        bridgeWebView.registerHandler("lgSignClass", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String id = jsonObject.getString("goods_id");
                        String classType = jsonObject.getString("calss_type");
                        String endDate = jsonObject.getString("end_date");

                        List<String> goodsIds = new ArrayList<>();
                        goodsIds.add(id);
                        // The order screen gets a one-item id list, and its last four arguments
                        // are passed as "".
                        HopeSubOrderActivity.startFrom(visitActivity(), goodsIds, endDate, classType, "", "", "", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * The share entity is built from shareUrl on the first call only. Each call shows the popup at
     * the bottom of the container.
     */
    public void initView() {
        if (mPopupWindow == null) {
            shareEntity = new ShareEntity(shareUrl, "", "亲们，给你们推荐一个活动，都觉得不错哦", "邀您一起报名");
            mPopupWindow = new SharePopupWindow(visitActivity(), shareEntity);
        }
        mPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }


    //搜索页返回的筛选条件
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only this request and result code pair is handled. Only the returned condition is
        // forwarded, as "name", and this activity's own searchFilter is not updated.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter filter = data.getParcelableExtra("SEARCH_FILTER");

            JSONObject object = new JSONObject();
            try {
                object.put("name", filter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The page's answer is ignored, because the callback is empty.
            bridgeWebView.callHandler("wbSearchList", object.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });


        }
    }

    @Override
    protected void onRetryClick() {
        // The retry action reloads whatever page the web view currently holds.
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }


}
