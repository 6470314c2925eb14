/*
 * Web page fragment that builds a BridgeWebView in code, adds it to the container bound by
 * ButterKnife, and loads the artWork URL built by HybridUtils. It registers four named bridge
 * handlers that the page can call. Each time the fragment becomes visible, it asks the page to run
 * its "reLoad" handler. The presenter it creates adds no behavior.
 */
package com.renteto.parents.x.im.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewFragment;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class HopeArtWebFragment extends BaseMvpWebViewFragment<BaseView, BasePresenter<BaseView>> implements BaseView {

    ProgressBar pb_loading;
    @Bind(R.id.container)
    LinearLayout container;

    private CallBackFunction mFunction;

    @Override
    protected void initWebView(View view) {
        pb_loading = (ProgressBar) view.findViewById(R.id.pb_loading);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is built with the application context, not the activity, and fills the
        // container.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(layoutParams);
        // container must already be bound when this runs, or addView fails.
        container.addView(bridgeWebView);

        // Joining with an empty string turns the built URL into a String, which is kept in loadURL
        // and loaded.
        loadURL = HybridUtils.buildXwmsLoadUrl(HybridUtils.artWork, null) + "";
        bridgeWebView.loadUrl(loadURL);

    }

    @Override
    protected void registerCallBack() {

        // The page calls each handler by its registered name, such as "toSchedule".
        bridgeWebView.registerHandler("toSchedule", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });

        bridgeWebView.registerHandler("toClassEvaluationAttendance", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        bridgeWebView.registerHandler("toClassEvaluationMyClass", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        bridgeWebView.registerHandler("toHomework", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // Anonymous presenter that overrides nothing.
        return new BasePresenter<BaseView>() {

        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_webview;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, a visibility hint only updates the base state.
        if (getView() != null) {
            if (isVisibleToUser) {
                // Each time the fragment becomes visible, the page's "reLoad" handler is called
                // and its reply is ignored.
                bridgeWebView.callHandler("reLoad", null, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            }
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
