/*
 * Hosts the web page for choosing a course to comment on, shown in a BridgeWebView that is created
 * in code and added to the layout's container. The string passed to startFrom is put into a map
 * under "page_param", and HybridUtils builds the URL to load from that map. The page opens the
 * comment-writing screen by calling the registered "toClassEvaluationWriteEvaluation" handler.
 * Each resume calls the page's "wbReload" handler so the page can refresh itself, and a retry
 * reloads the web view.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * 课评选择页
 * </pre>
 */

public class CommentCourseSelectWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;
    /**
     * The "PARAMS" extra key must match the key read in onViewCreated, and the string is passed on
     * without being parsed.
     */
    public static void startFrom(Activity context, String param) {
        Intent intent = new Intent(context, CommentCourseSelectWebActivity.class);
        intent.putExtra("PARAMS", param);
        LauncherManager.launcher.launch(context, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // This empty anonymous presenter does no data loading of its own, because the page does
        // all the work.
        return new BasePresenter<BaseView>(){};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void onViewCreated() {
        // initWebView runs first because it creates the bridgeWebView used by loadUrl below.
        initWebView();
        String param = getIntent().getStringExtra("PARAMS");
        Map<String,String> params = new HashMap<>();
        params.put("page_param", param);
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCourseCommentTemplete(),HybridUtils.CommentCourseSelect,params);
        bridgeWebView.loadUrl(loadURL);
    }


    /**
     * This is left empty, so no native title is set here.
     */
    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is built with the application context instead of this activity, then made
        // to fill the container.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    /**
     * <pre>
     * 跳转课程评价
     * </pre>
     */
    @Override
    protected void registerCallBack() {
        // The data string from the page is handed on unchanged as the parameter for the
        // comment-writing screen.
        bridgeWebView.registerHandler("toClassEvaluationWriteEvaluation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CommentOnLessonsWebActivity.startFrom(visitActivity(), data);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reply from the page is ignored by the empty callback.
        bridgeWebView.callHandler("wbReload", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    @Override
    protected void onRetryClick() {
        // This reloads the page currently shown in the web view.
        bridgeWebView.reload();
    }
}
