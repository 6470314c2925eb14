/*
 * Shows a course search page in a bridged web view and is opened with no extras. onViewCreated
 * builds the web view in the bound container. It then loads a course-list URL built from the
 * course template, with the city id and the template config as parameters.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程检索
 */

public class CourseSearchWebViewActivity extends BaseMvpWebViewActivity<BaseView,BasePresenter<BaseView>> implements BaseView {

    public static void startFrom(Activity activity){
        Intent intent = new Intent(activity,CourseSearchWebViewActivity.class);
        LauncherManager.launcher.launch(activity,intent);
    }

    @Bind(R.id.container)
    LinearLayout container;

    @Override
    protected void initTitleBar() {

    }

    /**
     * Returns a presenter with no added behaviour.
     */
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        initWebView();
        Map<String,String> params = new HashMap<>();
        // The city id comes from SpsActions, which is given the default city's code.
        params.put("city_id", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
        params.put("tpl_config", HybridUtils.getCourseTPLConfig());
        // The StringBuilder only copies the built URL into a new String.
        loadURL = new StringBuilder(HybridUtils.buildLoadUrl(HybridUtils.getCourseTemplete(),HybridUtils.CourseList,params)).toString();
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void registerCallBack() {
        // The page's toClassDetail call only gets an empty reply; no screen is opened.
        bridgeWebView.registerHandler("toClassDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
            }
        });
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Unlike the course detail screens, this web view is created with the application context;
        // it then fills the bound container.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(lp);
        container.addView(bridgeWebView);
    }

    @Override
    protected void onRetryClick() {
        // Reloads whatever page the web view currently shows.
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with the course detail screens; the layout must hold the container and
        // pb_loading views.
        return R.layout.activity_hybrid_view;
    }
}
