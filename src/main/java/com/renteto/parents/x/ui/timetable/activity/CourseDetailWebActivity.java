/*
 * Hosts a course-detail web page in a BridgeWebView that is created in code and placed inside the
 * bound container layout. onViewCreated reads the launch extras, builds two URLs (one loaded in
 * the web view, one kept for sharing) and loads the first. The page calls back through two
 * registered bridge handlers: one opens a share popup built from the share URL, and the other
 * parses sign-up data and starts HopeSubOrderActivity. On each resume, if the user is logged in
 * and a login callback is held, the parent id and token are pushed to the page.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.ui.timetable.HopeSubOrderActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.SharePopupWindow;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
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

public class CourseDetailWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.container)
    LinearLayout container;
    private CallBackFunction loginCallback;
    private SharePopupWindow mPopupWindow;
    private ShareEntity shareEntity;
    private String shareUrl;
    private String is_renewal;
    private String current_time;
    private CallBackFunction shopcarCallBack;


    /**
     * Launches with only the PARAMS extra, so onViewCreated reads the other extras as null and
     * puts null values into both URL maps.
     */
    public static void startFrom(Activity activity, String params) {
        Intent intent = new Intent(activity, CourseDetailWebActivity.class);
        intent.putExtra("PARAMS", params);
        LauncherManager.launcher.launch(activity, intent);
    }

    /**
     * Passes everything the page URL needs; is_renewal and current_time are also kept in fields,
     * and is_renewal is reused when the page asks to sign up for a class.
     */
    public static void startFrom(Activity activity, String goods_id, String params, String is_renewal, String current_time, String course_order_id) {
        Intent intent = new Intent(activity, CourseDetailWebActivity.class);
        intent.putExtra("GOODS_ID", goods_id);
        intent.putExtra("PARAMS", params);
        intent.putExtra("ISREBEWAL", is_renewal);
        intent.putExtra("CURRENTTIME", current_time);
        intent.putExtra("COURSE_ORDER_ID", course_order_id);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // Returns an anonymous BasePresenter with no overrides; this activity makes no presenter
        // calls of its own.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // Must run first because it creates bridgeWebView, which the last line of this method
        // loads.
        initWebView();
        String goods_id = getIntent().getStringExtra("GOODS_ID");
        String params = getIntent().getStringExtra("PARAMS");
        String course_order_id = getIntent().getStringExtra("COURSE_ORDER_ID");
        is_renewal = getIntent().getStringExtra("ISREBEWAL");
        current_time = getIntent().getStringExtra("CURRENTTIME");
        Map<String, String> mapWeb = new HashMap<>();
        mapWeb.put("id", goods_id);
        mapWeb.put("type", params);
        mapWeb.put("is_renewal", is_renewal);
        mapWeb.put("current_time", current_time);
        mapWeb.put("course_order_id", course_order_id);

        // The share URL gets id, type, course_order_id and a fixed resource=app, but not
        // current_time, so shared links do not carry this session's time.
        Map<String, String> map = new HashMap<>();
        map.put("id", goods_id);
        map.put("type", params);
        map.put("course_order_id", course_order_id);
        mapWeb.put("is_renewal", is_renewal);
        map.put("resource", "app");
        loadURL = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.CourseDetails,mapWeb);
        shareUrl = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.CourseDetails,map);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume while all three conditions hold, sending the page a JSON object
        // with parent_id, token_key and token_val through the stored callback; a JSON error is
        // only printed.
        if (RenteToParent.hasLogined() && loginCallback != null && ApiConfig.tokenVisitor != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("parent_id", RenteToParent.getParentId());
                jsonObject.put("token_key", ApiConfig.tokenVisitor.key());
                jsonObject.put("token_val", ApiConfig.tokenVisitor.value());
                loginCallback.onCallBack(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void initView() {
        // The popup and its ShareEntity are built once, from shareUrl as it stood at first use,
        // and reused on later share requests; the popup is shown at the bottom of the window,
        // anchored to container.
        if (mPopupWindow == null) {
            shareEntity = new ShareEntity(shareUrl, "", "亲们，给你们推荐一个活动，都觉得不错哦", "邀您一起报名");
            mPopupWindow = new SharePopupWindow(visitActivity(), shareEntity);
        }
        mPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void registerCallBack() {
        // The page's data and callback are ignored; any call just shows the share popup.
        bridgeWebView.registerHandler("lgShareActivityDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                initView();
            }
        });

        bridgeWebView.registerHandler("lgSignClass", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // getString throws JSONException when any requested key is missing, which skips
                // the launch; current_time comes from the page here, while is_renewal comes from
                // the launch extras.
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String goods_id = jsonObject.getString("goods_id");
                        String calss_type = jsonObject.getString("calss_type");
                        String end_date = jsonObject.getString("end_date");
                        String start_date = jsonObject.getString("start_date");
                        String current_time = jsonObject.getString("current_time");
                        String course_order_id = jsonObject.getString("course_order_id");
                        jsonObject.getString("valid_end_time");
                        // HopeSubOrderActivity takes a list of goods ids, so the single id is
                        // wrapped in a one-element list.
                        List<String> goodsIDs = new ArrayList<>();
                        goodsIDs.add(goods_id);
                        HopeSubOrderActivity.startFrom(visitActivity(), goodsIDs, end_date, calss_type, is_renewal, current_time, start_date,course_order_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    protected void initWebView() {
        // Builds the web view in code with the application context and full-size layout params,
        // then adds it as a child of the bound container.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void onRetryClick() {
        // Reloads the current page in the existing web view instead of rebuilding it.
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initTitleBar() {

    }
}
