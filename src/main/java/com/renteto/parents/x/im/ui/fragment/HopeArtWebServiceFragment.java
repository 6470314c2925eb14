/*
 * Shows a JavaScript-bridge web page inside a fragment. initWebView creates a BridgeWebView, adds
 * it to the bound container and loads a start URL built from the current student's avatar.
 * registerCallBack attaches named handlers the page can call: they return to that start URL or
 * open native order, video-detail and order-placing screens. bridgeWebView and loadURL are
 * base-class fields that setup fills and the handlers read. When the fragment turns visible it
 * asks the page to run its reLoad handler, and it hides its root view while not visible.
 */
package com.renteto.parents.x.im.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.FrameWebActivity;
import com.renteto.parents.x.ui.mine.activity.PaiedOrdersActivity;
import com.renteto.parents.x.ui.timetable.activity.ArtmatchSubOrderActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewFragment;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HopeArtWebServiceFragment extends BaseMvpWebViewFragment<BaseView, BasePresenter<BaseView>> implements BaseView {
    ProgressBar pb_loading;
    @Bind(R.id.container)
    LinearLayout container;
    private CallBackFunction mFunction;


    @Override
    protected void initWebView(View viewRoot) {
        pb_loading = (ProgressBar) viewRoot.findViewById(R.id.pb_loading);
        // Fills the container on both axes; LinearLayout params are used to match the container
        // the view is added to.
        LinearLayout.LayoutParams mWebViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context, not the fragment's activity.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(mWebViewLp);
        // container must already be bound, because it is used here without a null check.
        container.addView(bridgeWebView);

        Map<String, String> params = new HashMap<>();
        // SpsActions.getStudent() must return a student, or this line throws before any page
        // loads.
        params.put("student_avatar", SpsActions.getStudent().student_avatar);
        // Kept in loadURL so toMainPage and toOrderPage can return the page to this same start
        // URL; the "" concatenation turns a null result into the text "null".
        loadURL = "" + HybridUtils.buildXwmsLoadUrl(HybridUtils.expand, params);
        bridgeWebView.loadUrl(loadURL);

    }

    @Override
    protected void registerCallBack() {
        //跳转课程表页面
        bridgeWebView.registerHandler("toSchedule", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        //跳转主页
        bridgeWebView.registerHandler("toMainPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                bridgeWebView.loadUrl(loadURL);
            }
        });
        //跳转订单页面
        bridgeWebView.registerHandler("toOrderPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The web view goes back to the start page before the orders screen opens over it.
                bridgeWebView.loadUrl(loadURL);
                PaiedOrdersActivity.startFrom(visitActivity(), 1);
            }
        });
        //跳转上课考勤页面
        bridgeWebView.registerHandler("toClassEvaluationAttendance", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        //跳转我的班级页面
        bridgeWebView.registerHandler("toClassEvaluationMyClass", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        //跳转我的作业
        bridgeWebView.registerHandler("toHomework", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

            }
        });
        //视频课程详情
        bridgeWebView.registerHandler("videoCourseDetails", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A payload of null is ignored. getString throws when a key is missing, which the
                // catch swallows, so a payload missing goodsId, lessonId or plateId opens nothing.
                // Android's getString turns non-string values into text. For example,
                // {"goodsId":5,"lessonId":7,"plateId":2} gives the map goodsId=5, lessonId=7,
                // plateId=2.
                if (data != null) {
                    try {
                        JSONObject params = new JSONObject(data);
                        String goodsID = params.getString("goodsId");
                        String lessonId = params.getString("lessonId");
                        String goodsPlateId = params.getString("plateId");
                        Map<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("goodsId", goodsID);
                        paramsMap.put("lessonId", lessonId);
                        paramsMap.put("plateId", goodsPlateId);
                        FrameWebActivity.startFrom(visitActivity(), "" + HybridUtils.buildXwmsLoadUrl(HybridUtils.videoCourseDetails1, paramsMap));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //下单
        bridgeWebView.registerHandler("addOrder", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data != null) {
                    try {
                        JSONObject params = new JSONObject(data);
                        String id = params.getString("goods_id");
                        String goods_category = params.getString("course_type");

                        // Needs both goods_id and course_type in the payload; the last two
                        // arguments are passed as empty strings.
                        ArtmatchSubOrderActivity.startFrom(visitActivity(), id, goods_category, "", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // Returns an anonymous BasePresenter that overrides nothing.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can be called before the view exists or after it is gone, so both the
        // reLoad call and the visibility change wait for a view.
        if (getView() != null) {
            if (isVisibleToUser) {
                // Sends no data to the page's reLoad handler and ignores its reply.
                bridgeWebView.callHandler("reLoad", null, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            }
            // GONE rather than INVISIBLE, so a hidden page takes no layout space.
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must provide the container and pb_loading ids used above.
        return R.layout.fragment_homepage_webview;
    }
}
