/*
 * Shows an offline course's detail page in a bridged web view and turns requests from the page
 * into native screens. The course given to startFrom travels as a parcelable extra. onViewCreated
 * reads it back, builds the web view in the bound container, loads a URL built from course and
 * current-city parameters, and keeps that URL as the share link. A condition-filter result
 * returned to the activity is pushed back to the page as a search.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.response.OffLineCourseResponse;
import com.renteto.parents.api.response.OrderPojo;
import com.renteto.parents.api.utils.JsonParser;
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
 * 线下课程
 */

public class CourseOffLineWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    /**
     * Read from the launch intent in onViewCreated; its fields supply most of the URL's query
     * parameters.
     */
    private com.renteto.parents.api.response.OffLineCourseResponse.ResultBean.DataBean searchFilter;


    /**
     * Stores the course under SEARCH_FILTER, which onViewCreated reads back, so the key must match
     * in both places.
     */
    public static void startFrom(Activity activity, com.renteto.parents.api.response.OffLineCourseResponse.ResultBean.DataBean data) {
        BundleBuilder builder = new BundleBuilder().addParcelable("SEARCH_FILTER", data);
        Intent intent = new Intent(activity, CourseOffLineWebViewActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Created on the first initView call and then reused, so its share entity keeps the shareUrl
     * seen at that call.
     */
    private SharePopupWindow mPopupWindow;
    private ShareEntity shareEntity;
    private String shareUrl;

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // Read first because every parameter below uses it; initWebView runs before loadUrl so
        // that bridgeWebView exists.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        initWebView();
        Map<String, String> params = new HashMap<>();
        params.put("courseType", searchFilter.course_type);
        params.put("goodsId", searchFilter.goods_id);
        params.put("activityId", searchFilter.activity_id);
        params.put("columnId", searchFilter.column_id);
        params.put("plateId", searchFilter.plate_id);
        // The current city's id goes in twice, under campusId and under campus_id.
        params.put("campusId", SpsActions.getCurrentCity().getId());
        params.put("campus_id", SpsActions.getCurrentCity().getId());
        params.put("category_id", searchFilter.category_id);
        params.put("course_type_id", searchFilter.course_type_id);
        // Concatenating with an empty string makes a String, so a null built URL would become the
        // text null.
        loadURL = "" + HybridUtils.buildXwmsLoadUrl(HybridUtils.offlineCourseDetails, params);
        shareUrl = loadURL;
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initWebView() {
        // Sets inherited fields: the web view is made on this activity and fills the bound
        // container, which must already be bound from the layout.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(CourseOffLineWebViewActivity.this);
        bridgeWebView.setLayoutParams(lp);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // The page's raw payload is passed unchanged to the course detail screen.
        bridgeWebView.registerHandler("toClassDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CourseDetailWebActivity.startFrom(visitActivity(), data);
            }
        });
        bridgeWebView.registerHandler("addOrder", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Null payloads are ignored; a payload that fails to parse is logged and dropped,
                // so no order screen opens.
                if (data == null) {
                    return;
                }
                try {

                    OrderPojo orderPojo = JsonParser.parseJsonToBean(data, OrderPojo.class);
                    HopeSubOrderActivity.startFrom(visitActivity(), orderPojo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bridgeWebView.registerHandler("lgSignClass", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data == null) {
                    return;
                }
                try {
                    // getString throws when goods_id, calss_type or end_date is missing, which
                    // lands in the catch with nothing opened; otherwise the one goods id is
                    // wrapped in a list and the four trailing arguments are empty strings.
                    JSONObject jsonObject = new JSONObject(data);
                    String goods_id = jsonObject.getString("goods_id");
                    String calss_type = jsonObject.getString("calss_type");
                    String ended = jsonObject.getString("end_date");
                    List<String> goodsList = new ArrayList<>();
                    goodsList.add(goods_id);
                    HopeSubOrderActivity.startFrom(visitActivity(), goodsList, ended, calss_type, "", "", "", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the share popup at the bottom of the container; only the first call builds it, so
     * later changes to shareUrl do not reach it.
     */
    public void initView() {
        if (mPopupWindow == null) {
            shareEntity = new ShareEntity(shareUrl, "", "亲们，给你们推荐一个活动，都觉得不错哦", "邀您一起报名");
            mPopupWindow = new SharePopupWindow(visitActivity(), shareEntity);
        }
        mPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when both the request code and the result code match the condition filter;
        // other results are ignored.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            JSONObject jsonObject = new JSONObject();
            try {
                // A failed put is logged and the empty object is still sent, so the page then
                // receives {}.
                jsonObject.put("name", searchFilter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Forwards the filter text to the page's wbSearchList handler and ignores its reply.
            bridgeWebView.callHandler("wbSearchList", jsonObject.toString(), new CallBackFunction() {

                @Override
                public void onCallBack(String data) {

                }
            });
        }
    }

    @Override
    protected void onRetryClick() {
        // Reloads the web view's current page.
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        // This layout must provide the container and pb_loading views.
        return R.layout.activity_hybrid_view;
    }
}
