/*
 * Shows the lesson-comment form as a hybrid web page rather than native views. startFrom passes an
 * opaque parameter string; onViewCreated first creates the bridge web view inside the container,
 * then builds a page URL from comment template settings plus that string and loads it. The page
 * reports success through the toClassEvaluationSuccess bridge handler, which opens the web success
 * screen and closes this one.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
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

public class CommentOnLessonsWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>>
        implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * 评价课程
     */
    public static void startFrom(Activity from, String params) {
        Intent intent = new Intent(from, CommentOnLessonsWebActivity.class);
        intent.putExtra("PARAMS", params);
        LauncherManager.launcher.launch(from, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous presenter satisfies the MVP base class; the behavior lives in the web
        // page and its bridge handlers.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onViewCreated() {

        // Must run before loadUrl, because it creates the bridgeWebView that the following lines
        // use.
        initWebView();

        String params = getIntent().getStringExtra("PARAMS");

        // tpl_config carries the comment template configuration and page_param the caller's string
        // unchanged; both go into buildLoadUrl.
        Map pageParams = new HashMap<>();
        pageParams.put("tpl_config", HybridUtils.getCommentTPLConfig());
        pageParams.put("page_param", params);

        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCourseCommentTemplete(), HybridUtils.CommentOnCourse,
                pageParams);

        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        // -1 is MATCH_PARENT, so the web view fills the container in both directions.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        // Built with the application context instead of this activity and attached to the
        // container at runtime.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // The handler ignores the page's data and never invokes the callback; it only opens the
        // success screen and closes this one.
        bridgeWebView.registerHandler("toClassEvaluationSuccess", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                CommentSuccessWebActivity.startFrom(visitActivity());
                finish();
            }
        });
    }

    @Override
    protected void onRetryClick() {
        // Retries by reloading the page currently in the web view.
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

}
