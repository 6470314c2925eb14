/*
 * Shows a course detail page in a bridge web view and answers the page's JavaScript calls.
 * startFrom puts a goods id in the intent. onViewCreated first builds the web view inside
 * container, then builds the page URL from that id, keeps it as the share URL and loads it.
 * Registered handlers let the page open a share popup or start an order screen for the course. On
 * each resume, if the user is logged in and both a login callback and a token exist, the parent id
 * and token are sent back to the page.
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

public class YXYDetailWebActivity extends BaseMvpWebViewActivity<BaseView,BasePresenter<BaseView>> implements BaseView{
    @Bind(R.id.container)
    LinearLayout container;
    private String shareUrl;//分享url
    private SharePopupWindow mPopupWindow;
    private ShareEntity shareEntity;

    private CallBackFunction loginCallback;
    private CallBackFunction shopcarCallBack;
    private String  current_time;
    private String  is_renewal;
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(){};
    }

    /**
     * The goods id travels under the GOODS_ID extra, which onViewCreated reads back, and the
     * launch goes through LauncherManager.
     */
    public static void startFrom(Activity activity,String goodsId){
        Intent intent = new Intent(activity,YXYDetailWebActivity.class);
        intent.putExtra("GOODS_ID",goodsId);
        LauncherManager.launcher.launch(activity,intent);
    }

    @Override
    protected void onViewCreated() {
        // initWebView must run first because it creates bridgeWebView, which the loadUrl call
        // below uses.
        initWebView();
        String goodId = getIntent().getStringExtra("GOODS_ID");
        Map<String, String> params = new HashMap<>();
        params.put("goods_id",goodId);
        loadURL = "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.CourseDetails,params);
        // The share popup reuses the detail page URL, so shareUrl has to be set before initView
        // first builds its ShareEntity.
        shareUrl = loadURL;
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three conditions must hold; if any fails, nothing is sent to the page. The JSON sent
        // carries parent_id, token_key and token_val, and a JSONException is only printed, so the
        // page then gets no reply.
        if (RenteToParent.hasLogined()&&loginCallback != null&&ApiConfig.tokenVisitor!=null) {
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

    public  void initView(){
        // The popup and its ShareEntity are built once and then reused, so a later change to
        // shareUrl does not reach a popup that already exists.
        if (mPopupWindow == null) {
             shareEntity = new ShareEntity(shareUrl, "", "亲们，给你们推荐一个活动，都觉得不错哦", "邀您一起报名");
            mPopupWindow = new SharePopupWindow(visitActivity(),shareEntity);
        }
        // The popup is anchored to the bottom of container with no offset.
        mPopupWindow.showAtLocation(container,Gravity.BOTTOM,0,0);
    }

    @Override
    protected void registerCallBack() {
        // Any page call named lgShareActivityDetail opens the share popup. The data it sends and
        // its callback are ignored, so the page gets no reply.
        bridgeWebView.registerHandler("lgShareActivityDetail", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                initView();
            }


        });
        bridgeWebView.registerHandler("lgSignClass", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Null data is ignored. JSON lacking goods_id, calss_type or end_date makes
                // getString throw JSONException, which is only printed, so no order screen opens.
                if (data!=null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                        String goods_id = jsonObject.getString("goods_id");
                        String calss_type = jsonObject.getString("calss_type");
                        String end_date = jsonObject.getString("end_date");
                        // The order screen takes a list of goods ids, and this page supplies
                        // exactly one.
                        List<String> goodsList = new ArrayList<String>();
                        goodsList.add(goods_id);
                        HopeSubOrderActivity.startFrom(visitActivity(),goodsList,end_date,calss_type,"","","","");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }


        });
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The web view is created in code with the application context and added to container,
        // filling it. pb_loading is looked up in the layout returned by getLayoutId.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onRetryClick() {
        // Retry reloads whatever page the web view currently holds rather than rebuilding the URL
        // from the goods id.
        bridgeWebView.reload();
    }
}
