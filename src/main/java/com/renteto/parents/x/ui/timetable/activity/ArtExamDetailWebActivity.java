/*
 * Shows one of three detail pages in a JS-bridge WebView. startFrom passes a goods id and a type
 * code ("1", "2" or "3") as extras. onViewCreated builds the WebView into container, picks the
 * page URL by type, adds goods_id as a parameter, builds a separate share URL and loads the page.
 * The submitSign bridge handler reads work details from the page's JSON and opens
 * ArtmatchSubOrderActivity. When the user is logged in, onResume answers a stored loginCallback,
 * if one is set, with the parent id and token.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ArtExamDetailWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    /**
     * Type codes passed through the "PARAMS" extra and matched in onViewCreated to choose the page
     * URL.
     */
    public static final String EXAM = "1";
    public static final String YXY = "2";
    public static final String GAME = "3";

    @Bind(R.id.container)
    LinearLayout container;

    private String goodsId;
    private String activityType;
    private String shareUrl;
    private ShareEntity shareEntity;
    private SharePopupWindow mPopupWindow;
    private CallBackFunction loginCallback, shopcarCallBack;

    public static void startFrom(final Activity from, final String goodsId, final String activityType) {
        final Intent intent = new Intent(from, ArtExamDetailWebActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("PARAMS", activityType);
        LauncherManager.launcher.launch(from, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initTitleBar() {
    }


    /**
     * Anonymous subclass with no overrides; this page uses the MVP base classes without presenter
     * logic.
     */
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // Must run first: it creates bridgeWebView, which the loadUrl call at the end of this
        // method depends on.
        initWebView();
        goodsId = getIntent().getStringExtra("GOODS_ID");
        activityType = getIntent().getStringExtra("PARAMS");
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        String webUrl = null;
        // A type code matching none of the three cases leaves webUrl null when the load URL is
        // built.
        switch (activityType) {
            case EXAM:
                webUrl = HybridUtils.examDetails; //考级活动详情
                break;
            case YXY:
                webUrl = HybridUtils.campeDetails; //艺星易详情
                break;
            case GAME:
                webUrl = HybridUtils.matchDetails; //比赛详情
                break;
        }
        // Concatenating with "" stores the builder's result as a String in the inherited loadURL.
        loadURL = "" + HybridUtils.buildHopeArtLoadUrl(webUrl, params);

        //分享
        Map<String, String> paramsShare = new HashMap<>();
        paramsShare.put("id", goodsId);
        paramsShare.put("resource", "app");
        // The share link always uses the course-details page with id and resource=app, whatever
        // the activity type.
        shareUrl = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.CourseDetails, paramsShare); //分享

        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, so a page that registered loginCallback gets the token back
        // after returning from a login screen.
        if (RenteToParent.hasLogined()) {
            if (loginCallback != null && ApiConfig.tokenVisitor != null) {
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
    }

    public void initView() {
        // The popup and its ShareEntity are built once, from shareUrl as it stands on the first
        // call, and reused afterwards.
        if (mPopupWindow == null) {
            shareEntity = new ShareEntity(shareUrl, "", "亲们，给你们推荐一个活动，都觉得不错哦", "邀您一起报名");
            mPopupWindow = new SharePopupWindow(visitActivity(), shareEntity);
        }
        mPopupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void registerCallBack() {
        // The page calls "submitSign" to start the entry form; the goods id and type come from
        // this activity's extras, and the work details come from the page.
        bridgeWebView.registerHandler("submitSign", new BridgeHandler() {
            private String works_name;
            private String works_teacher_id;

            @Override
            public void handler(String data, CallBackFunction function) {
                // When data is null or the JSON parse fails, works_name and works_teacher_id keep
                // their previous values (null the first time), and the next screen is still
                // opened.
                if (data != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                        works_name = jsonObject.getString("works_name");
                        works_teacher_id = jsonObject.getString("works_teacher_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ArtmatchSubOrderActivity.startFrom(visitActivity(), goodsId, activityType, works_name, works_teacher_id); //去提交报名表
            }
        });
        //分享
        bridgeWebView.registerHandler("lgShareActivityDetail", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
    }

    @Override
    protected void initWebView() {
        // The progress bar comes from the layout, while the WebView is created in code and added
        // to container.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context rather than the activity, and filling container in
        // both directions.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(mParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void onRetryClick() {
        // Retry reloads the current WebView page rather than rebuilding the URL.
        bridgeWebView.reload();
    }
}
