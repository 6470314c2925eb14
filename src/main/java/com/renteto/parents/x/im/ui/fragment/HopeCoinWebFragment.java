/*
 * Shows a JavaScript-bridge web page with a fixed start URL inside a fragment. initWebView creates
 * a BridgeWebView, places it in the bound container and loads that URL. registerCallBack adds
 * handlers the page calls to open task-detail and confirmation pages in FrameWebActivity. On
 * becoming visible the fragment asks the page to run reLoad, and it hides its root view while not
 * visible.
 */
package com.renteto.parents.x.im.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.FrameWebActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewFragment;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HopeCoinWebFragment extends BaseMvpWebViewFragment<BaseView, BasePresenter<BaseView>> implements BaseView {
    ProgressBar pb_loading;
    @Bind(R.id.container)
    LinearLayout container;
    private CallBackFunction mFunction;


    @Override
    protected void initWebView(View viewRoot) {
        pb_loading = (ProgressBar) viewRoot.findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams mWebViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(mWebViewLp);
        // container must already be bound at this point.
        container.addView(bridgeWebView);
        // Built with null parameters, so the start URL depends on no student data; the ""
        // concatenation turns a null result into "null".
        loadURL = "" + HybridUtils.buildXwmsLoadUrl(HybridUtils.hopeCoinCurrency, null);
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
        //跳转任务详情
        bridgeWebView.registerHandler("addSkip", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Null data is ignored. A payload with no id makes getString throw, and the catch
                // swallows it, so nothing opens. For example, {"id":42} gives the map id=42 for
                // the taskDetails URL.
                if (data != null) {
                    try {
                        JSONObject params = new JSONObject(data);
                        String id = params.getString("id");
                        Map<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("id", id);
                        FrameWebActivity.startFrom(visitActivity(), "" + HybridUtils.buildXwmsLoadUrl(HybridUtils.taskDetails, paramsMap));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //跳转确认页面
        bridgeWebView.registerHandler("shopSure", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The payload only has to be non-null; its contents are not read, and the
                // confirmation URL carries no parameters.
                if (data != null) {
                    FrameWebActivity.startFrom(visitActivity(), "" + HybridUtils.buildXwmsLoadUrl(HybridUtils.sure, null));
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

        // The view may not exist yet when the hint arrives, so both steps wait for a view.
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
        // Uses the same layout as the art fragment, which must hold the container and pb_loading
        // ids.
        return R.layout.fragment_homepage_webview;
    }
}
