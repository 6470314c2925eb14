/*
 * Shows a web page after a course comment succeeds, in a BridgeWebView that is built in code and
 * placed in the container layout. onViewCreated creates the view, then loads a URL built from the
 * course comment template and the CommentSuccess key. Two JavaScript bridge handlers let the page
 * close the screen. Both post a CommentOnCourseSuccessEvent on RxBus before finishing, and one
 * also opens ParentCommentsWebActivity. Retry reloads the current page.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.CommentOnCourseSuccessEvent;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class CommentSuccessWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {


    /**
     * Launches through LauncherManager with no extras, so the page shown depends only on the
     * template and key read in onViewCreated.
     */
    public static void startFrom(Activity context) {
        Intent starter = new Intent(context, CommentSuccessWebActivity.class);
        LauncherManager.launcher.launch(context, starter);
    }

    /**
     * Parent for the web view; initWebView adds the BridgeWebView here at full width and height.
     */
    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Empty anonymous presenter: the screen has no presenter logic, but the MVP base type needs
     * one.
     */
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // Must run before loadUrl, because initWebView is what assigns bridgeWebView.
        initWebView();
        String template = HybridUtils.getCourseCommentTemplete();
        // Stored in the inherited loadURL field rather than a local, so the built URL stays on the
        // activity.
        loadURL = "" + HybridUtils.buildLoadUrl(template, HybridUtils.CommentSuccess, null);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    /**
     * Left empty: this screen sets no title bar.
     */
    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context instead of this activity, then sized to fill the
        // container.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // The page calls this to move on to the comment record. It posts the success event, opens
        // ParentCommentsWebActivity, then closes this screen; param and function are not used.
        // Both handlers dereference bridgeWebView, so initWebView must already have run.
        bridgeWebView.registerHandler("toClassEvaluationRecord", new BridgeHandler() {
            @Override
            public void handler(String param, CallBackFunction function) {
                Log.d("toClassEvaluationRecord", "toClassEvaluationRecord");
                RxBus.post(new CommentOnCourseSuccessEvent());
                ParentCommentsWebActivity.startFrom(visitActivity());
                finish();
            }
        });
        // The page calls this to close. It posts the same event as the other handler, so
        // subscribers are told either way, and finishes without opening another screen.
        bridgeWebView.registerHandler("destroyPage", new BridgeHandler() {
            @Override
            public void handler(String param, CallBackFunction function) {
                Log.d("destroyPage", "destroyPage");
                RxBus.post(new CommentOnCourseSuccessEvent());
                finish();
            }
        });
    }

    @Override
    protected void onRetryClick() {
        // Reloads whatever page the view currently holds; loadURL is not rebuilt.
        bridgeWebView.reload();
    }

}
