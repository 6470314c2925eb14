/*
 * Hosts the class-circle feed in a BridgeWebView that is added to the container layout. startFrom
 * sends users who are not logged in to login instead. The page is told to "reload" on every resume
 * and when a SEND_MOMENTS result returns RESULT_OK. The page's "goClassCicleDetail" handler opens
 * one post by msg_id, and "goClassCicleComments" opens the message list. The comment bar and
 * keyboard handling come from the base class.
 */
package com.renteto.parents.x.ui.classcircle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.utils.JsonParser;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.Map;

public class MonmentsActivity extends BasePingLunActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    public static void startFrom(Activity context) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(context, MonmentsActivity.class);
            context.startActivity(intent);
        } else {
            LoginActivity.startFrom(context, null);
        }
    }

    /**
     * Request code 0x21, which is 33, is checked in onActivityResult to trigger a reload.
     */
    public static final int SEND_MOMENTS = 0x21;

    @Bind(R.id.container)
    LinearLayout container;

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monments;
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void onViewCreated() {
        // Sets send before super.onViewCreated, because the base attaches its click listener to it
        // there.
        this.send = (TextView) findViewById(R.id.send);
        super.onViewCreated();
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setCenterTitle(getString(R.string.class_circle));
        // Creates bridgeWebView, which loadUrl on the next lines needs.
        initWebView();

        // Formatting with "%s" just turns the built URL into a string.
        loadURL = String.format("%s", HybridUtils.buildClassCircleUrl("view/ClassCircle/ClassCircle.html", null));
        bridgeWebView.loadUrl(loadURL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so returning from another
        // screen refreshes the feed. The reply is ignored.
        bridgeWebView.callHandler("reload", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
    }

    @Override
    protected void registerCallBack() {
        super.registerCallBack();

        bridgeWebView.registerHandler("goClassCicleDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Map<String, String> map = JsonParser.toMaps(data, String.class);
                // Opens the detail only when the page sends msg_id; otherwise the call is ignored.
                // The page's callback is never answered.
                if (map.containsKey("msg_id")) {
                    MonmentsDetailActivity.startFrom(visitActivity(), map.get("msg_id"));
                }
            }
        });

        bridgeWebView.registerHandler("goClassCicleComments", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                MonmentsMessageActivity.startFrom(visitActivity());
            }
        });
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context and sized to fill the container.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the page as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SEND_MOMENTS:
                    bridgeWebView.callHandler("reload", "", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                        }
                    });
                    break;
            }
        }
    }

    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }
}
