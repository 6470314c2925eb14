/*
 * Hosts a hybrid course-activity list page in a BridgeWebView and routes JavaScript bridge calls
 * to native screens. onViewCreated builds the web view inside the bound container, loads a list
 * URL built with type=2, and keeps that URL as the share link. Bridge handlers open course detail,
 * or the sign-up order screen using fields parsed from JSON the page sends. initView lazily builds
 * a share popup from the saved URL. A search-filter result returned through onActivityResult is
 * forwarded to the page through its wbSearchList handler.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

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

public class ActiveCourseListViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.container)
    LinearLayout container;
    /**
     * Set to the page URL in onViewCreated; initView reads it when it first builds the share
     * entity, so it must be set before then.
     */
    private String shareUrl;

    private ShareEntity shareEntity;
    private SharePopupWindow mPopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initTitleBar() {

    }

    /**
     * An empty anonymous BasePresenter fills the MVP base's presenter slot; this screen does its
     * work through the web view.
     */
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // Must run first because it creates bridgeWebView, which the load call below uses.
        initWebView();
        Map<String, String> param = new HashMap<>();
        param.put("type", "2");
        // Concatenating with an empty string turns a null return into the text "null" rather than
        // a null reference.
        loadURL = "" + HybridUtils.buildXwmsLoadUrl(HybridUtils.activityCourseList, param);
        shareUrl = loadURL;
        bridgeWebView.loadUrl(loadURL);
    }
    /**
     * Creates the BridgeWebView in code rather than from the layout and adds it to the bound
     * container, filling both dimensions; pb_loading and bridgeWebView are inherited fields.
     */
    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void onRetryClick() {
        // Retry reloads the page currently in the web view instead of rebuilding the URL.
        bridgeWebView.reload();
    }
    @Override
    protected void registerCallBack() {
        //跳转行课详情
        bridgeWebView.registerHandler("toClassDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The raw bridge payload is passed unparsed to the course detail screen.
                CourseDetailWebActivity.startFrom(visitActivity(), data);
            }
        });
        //分享活动详情
        bridgeWebView.registerHandler("lgShareActivityDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        //跳转报名
        bridgeWebView.registerHandler("lgSignClass", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A null payload is ignored; if goods_id, calss_type or end_date is missing,
                // getString throws JSONException, which is only printed, and no order screen
                // opens.
                if (data != null) {
                   try{
                       JSONObject js=new JSONObject(data);
                       String goodId=js.getString("goods_id");
                       String classType=js.getString("calss_type");
                       String endDate=js.getString("end_date");
                       List<String> mGoodsIds = new ArrayList<>();
                       mGoodsIds.add(goodId);
                       // The order screen receives a one-element goods list; the four trailing
                       // empty strings fill its remaining parameters.
                       HopeSubOrderActivity.startFrom(visitActivity(),mGoodsIds,endDate, classType,"","","","");
                   } catch (JSONException e) {
                       e.printStackTrace();
                   }
                }
            }
        });
    }
    /**
     * Creates the share entity and popup only on the first call, from shareUrl; later calls reuse
     * the same popup and show it anchored to the bottom of container.
     */
    public void initView(){
        if(mPopupWindow==null)
        {
            shareEntity = new ShareEntity(shareUrl, "","亲们，给你们推荐一个活动，都觉得不错哦", "邀您一起报名");
            mPopupWindow = new SharePopupWindow(visitActivity(), shareEntity);
        }
        mPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the condition-filter request returning its matching result code is handled here;
        // other results fall through with no action.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            // The chosen SearchFilter's condition becomes the name field of the JSON sent to the
            // page.
            SearchFilter mSearchFilter = data.getParcelableExtra("SEARCH_FILTER");
            JSONObject js=new JSONObject();
            try {
                js.put("name",mSearchFilter.getCondition());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The page's wbSearchList handler receives e.g. {"name":"<condition>"}, or {} if the
            // put failed; its reply is ignored.
            bridgeWebView.callHandler("wbSearchList",js.toString(),new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        }
    }
    /**
     * Starts this screen through LauncherManager with no extras.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, ActiveCourseListViewActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }
}
