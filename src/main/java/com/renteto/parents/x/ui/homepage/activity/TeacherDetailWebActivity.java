/*
 * Hosts a teacher-detail H5 page in a BridgeWebView that is created in code. startFrom passes an
 * unparsed parameter string. onViewCreated first calls initWebView and then loads a URL built from
 * the teacher template, the merchant phone, the template config and that string. registerCallBack
 * lets the page open a course detail screen or the dialer. initWebView has to run before anything
 * touches bridgeWebView.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailWebActivity;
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
 * << Summary >>
 * description:教师详情页H5
 */
public class TeacherDetailWebActivity extends BaseMvpWebViewActivity<BaseView,BasePresenter<BaseView>>implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Launches through LauncherManager instead of calling startActivity directly. The string is
     * stored under "PARAMS", the key onViewCreated reads.
     */
    public static void startFrom(Activity activity, String pageParams) {
        Intent intent = new Intent(activity, TeacherDetailWebActivity.class);
        intent.putExtra("PARAMS", pageParams);
        LauncherManager.launcher.launch(activity,intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous presenter, because this screen only needs the base view contract.
        return new BasePresenter<BaseView>(){};
    }

    @Override
    protected void onViewCreated() {
        initWebView();
        String querys = getIntent().getStringExtra("PARAMS");
        //进行参数拼接
        Map<String, String> paths = new HashMap<String, String>();
        paths.put("merchant_phone", HybridUtils.getMerchantPhone());
        paths.put("tpl_config", HybridUtils.getCommentTPLConfig());
        paths.put("page_param", querys);
        // Concatenating with "" turns a null result from buildLoadUrl into the text "null" rather
        // than a null reference.
        loadURL = "" + HybridUtils.buildLoadUrl(HybridUtils.getTeacherTemplete(), HybridUtils.TeacherDetails, paths);
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void registerCallBack() {
        bridgeWebView.registerHandler("toClassDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's data string is handed to CourseDetailWebActivity unchanged.
                CourseDetailWebActivity.startFrom(visitActivity(), data);
            }
        });
        bridgeWebView.registerHandler("callPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String phone=HybridUtils.getMerchantPhone();
                // When no merchant phone is set, the call is silently ignored.
                if(!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initWebView() {
        pb_loading = ((ProgressBar) findViewById(R.id.pb_loading));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The web view is built with the application context, not the activity, and added to the
        // container so that it fills the whole layout.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(lp);
        container.addView(bridgeWebView);
    }
    @Override
    protected void onRetryClick() {
        // Retry reloads whatever page the web view currently shows.
        bridgeWebView.reload();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }
}
