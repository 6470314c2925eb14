/*
 * Hosts a hybrid lesson-comment web page in a BridgeWebView and routes the page's JavaScript
 * bridge calls to native screens. startFrom requires login: it packs the caller's parameter string
 * into a Serializable Arguments extra, or hands the same Arguments to LoginActivity with this
 * class as the target. onViewCreated builds the web view, then puts the parameter into the page
 * URL. registerCallBack maps three bridge handler names to native activities, and onResume asks
 * the page to reload its data.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.activity.AttendanceDetailsWebActivity;
import com.renteto.parents.x.ui.mine.activity.CommentCourseSelectWebActivity;
import com.renteto.parents.x.ui.mine.activity.ParentCommentsWebActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LessonAndCommentWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    private static final String TAG = "LessonAndCommentWebActivity";
    /**
     * Filled from the Arguments extra in onViewCreated and sent to the page as page_param.
     */
    private String pageParams;

    public static void startFrom(Activity activity, String params) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(activity, LessonAndCommentWebActivity.class);
            intent.putExtra("PARCELABLE_ARGUMENTS", new Arguments(params));
            activity.startActivity(intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.arguments = new Arguments(params);
            target.target = LessonAndCommentWebActivity.class;
            LoginActivity.startFrom(activity,target);
        }

    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // The presenter has no logic of its own, because this screen's behavior lives in the web
        // page and its bridge handlers.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void onViewCreated() {
        // The web view has to exist before the URL is loaded below.
        initWebView();
        Arguments arguments = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        if (arguments != null) {
            this.pageParams = arguments.params;
        }
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("page_param", pageParams);
        // The URL comes from the course-comment template and the LessonComment page key, with
        // pageParams added as page_param.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getCourseCommentTemplete(), HybridUtils.LessonComment, mapParams);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initWebView() {
        // pb_loading and bridgeWebView are not declared here; this method assigns both.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is created in code with the application context and added to the container
        // at full width and height.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(relativeParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // None of these handlers replies through the callback function. Where the page sends a
        // data string, it is passed unchanged to the screen being opened.
        bridgeWebView.registerHandler("toClassEvaluationRecord", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                ParentCommentsWebActivity.startFrom(visitActivity());
            }
        });
        bridgeWebView.registerHandler("toClassEvaluationAttendance", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                AttendanceDetailsWebActivity.startFrom(visitActivity(), data);
            }
        });
        bridgeWebView.registerHandler("toClassEvaluationEvaluation", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                CommentCourseSelectWebActivity.startFrom(visitActivity(), data);
            }
        });

    }

    @Bind(R.id.container)
    LinearLayout container;

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume the page's wbReload handler is called, so it can refresh after the user
        // comes back from a screen it opened; any reply is ignored.
        bridgeWebView.callHandler("wbReload", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    @Override
    protected void onRetryClick() {
        // Retry reloads the page already in the web view rather than rebuilding the URL.
        bridgeWebView.reload();
    }


    /**
     * Serializable so it can travel as an intent extra and can also be handed to
     * LoginActivity.Target as its arguments.
     */
    public static class Arguments implements Serializable {
        public String params;

        public Arguments(String params) {
            this.params = params;
        }
    }

}
