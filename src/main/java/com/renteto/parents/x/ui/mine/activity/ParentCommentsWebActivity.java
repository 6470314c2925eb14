/*
 * Shows course comments in a bridge-enabled web view that is built in code and added to the
 * container from the layout. The page address comes from HybridUtils, which joins the
 * course-comment template with the ParentComments key. The page talks back through one JS bridge
 * handler, which opens the lesson-review screen. A RxBus subscription closes this screen when a
 * CommentOnCourseSuccessEvent is posted, so a finished review also leaves this list. The presenter
 * is an empty BasePresenter, and here it holds that subscription.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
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

import rx.functions.Action1;

public class ParentCommentsWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Starts the screen through LauncherManager.launcher rather than calling startActivity
     * directly, and does no login check here.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, ParentCommentsWebActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }


    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        initWebView();

        // initWebView must run first because it creates bridgeWebView. Calling loadUrl before that
        // would dereference a null field.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCourseCommentTemplete(), HybridUtils.ParentComments, null);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initWebView() {
        // Fills the inherited pb_loading field from the layout by id.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Uses the application context, not the activity, and sizes the view MATCH_PARENT both
        // ways so it fills the container.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    /**
     * Left empty, so this screen sets up no title bar of its own.
     */
    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void registerCallBack() {
        //评论成功
        _presenter.addSubscription(RxBus.toObservable(CommentOnCourseSuccessEvent.class).subscribe(new Action1<CommentOnCourseSuccessEvent>() {
            @Override
            public void call(CommentOnCourseSuccessEvent commentOnCourseSuccessEvent) {
                finish();
            }
        }));
        //写评价
        bridgeWebView.registerHandler("toClassEvaluationWriteEvaluation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CommentOnLessonsWebActivity
                        .startFrom(visitActivity(), data);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRetryClick() {
        // A retry reloads the current page in place and does not rebuild the URL.
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }
}
