/*
 * Shows an online course's detail page in a bridged web view and routes requests from the page to
 * native screens. The course passed to startFrom comes back out of the intent in onViewCreated.
 * Only its course type and goods id go into the video-course detail URL, which is loaded and kept
 * for sharing. Registered handlers open course details or the order screen, and a returned
 * condition filter is forwarded to the page.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.response.OnLineCourseResponse;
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
 * 线上课程
 */

public class CourseOnlineWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    /**
     * Filled from the intent in onViewCreated; only course_type and goods_id are read from it.
     */
    private OnLineCourseResponse.ResultBean.OnlineCourse searchFilter;


    /**
     * Stores the course under SEARCH_FILTER, the key onViewCreated reads back.
     */
    public static void startFrom(Activity activity, OnLineCourseResponse.ResultBean.OnlineCourse data) {
        BundleBuilder builder = new BundleBuilder().addParcelable("SEARCH_FILTER", data);
        Intent intent = new Intent(activity, CourseOnlineWebViewActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }


    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Built lazily by initView and then reused.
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
        // Read before initWebView and the parameter map; bridgeWebView must exist before the
        // loadUrl call at the end.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        initWebView();
        Map<String, String> params = new HashMap<>();
        params.put("courseType", searchFilter.course_type);
        params.put("goodsId", searchFilter.goods_id);
        // The empty-string concatenation yields a String; a null URL would become the text null.
        loadURL = "" + HybridUtils.buildXwmsLoadUrl(HybridUtils.videoCourseDetails,params);
        shareUrl = loadURL;
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initWebView() {
        // Fills the bound container with a new bridged web view made on this activity; pb_loading
        // is found in the layout.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(CourseOnlineWebViewActivity.this);
        bridgeWebView.setLayoutParams(lp);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("toClassDetail", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The raw payload string is passed through unchanged.
                CourseDetailWebActivity.startFrom(visitActivity(),data);

            }

        });
        bridgeWebView.registerHandler("addOrder", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data == null) {
                    return;
                }
                try {
                    // Any exception here, including a failed parse, is logged and no screen opens.
                    OrderPojo orderPojo =  JsonParser.parseJsonToBean(data,OrderPojo.class);
                    // Marks the order as online; the offline course screen does not set this flag.
                    orderPojo.isOnine = true;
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
                    // A missing goods_id, calss_type or end_date key makes getString throw, so
                    // nothing opens; otherwise the goods id goes in as a one-item list with four
                    // empty trailing strings.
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

    public void initView() {
        // Only the first call builds the share entity, from shareUrl as it is at that moment;
        // later calls reuse the popup and show it at the bottom of the container.
        if (mPopupWindow == null) {
            shareEntity = new ShareEntity(shareUrl, "", "亲们，给你们推荐一个活动，都觉得不错哦", "邀您一起报名");
            mPopupWindow = new SharePopupWindow(visitActivity(), shareEntity);
        }
        mPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores every result except one whose request and result codes both match the condition
        // filter.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            JSONObject jsonObject = new JSONObject();
            try {
                // A failed put is logged and the object goes out with no name field.
                jsonObject.put("name", searchFilter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The page's reply to wbSearchList is discarded by the empty callback.
            bridgeWebView.callHandler("wbSearchList", jsonObject.toString(), new CallBackFunction() {

                @Override
                public void onCallBack(String data) {

                }
            });
        }
    }
    @Override
    protected void onRetryClick() {
        // Reloads the page currently in the web view.
        bridgeWebView.reload();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }
}
