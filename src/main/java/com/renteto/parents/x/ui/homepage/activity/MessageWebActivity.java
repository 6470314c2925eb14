/*
 * Hosts the message-list web page inside a JS-bridge WebView and lets that page open native
 * screens. startFrom either opens the screen directly or routes the user through login with this
 * class as the target. onViewCreated builds the WebView in code and loads a URL made from the
 * message-list path plus an app key and app type. It also subscribes to merchant-change events.
 * registerCallBack maps handler names called by the page to native activities, and a retry reloads
 * the page in place.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.activity.TimeTableWebActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class MessageWebActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>>
        implements BaseView {
    /**
     * Simple class name, also sent as the login target's arguments when the user is not logged in.
     */
    private static final String TAG = MessageWebActivity.class.getSimpleName();
    @Bind(R.id.container)
    LinearLayout container;
    private CallBackFunction mFunction;

    /**
     * Opens this screen only for a logged-in user; otherwise it starts LoginActivity with a Target
     * naming this class, so the page is reached through login instead.
     */
    public static void startFrom(Activity activity) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(activity, MessageWebActivity.class);
            activity.startActivity(intent);
        } else {
            LoginActivity.Target targetIntent = new LoginActivity.Target();
            targetIntent.arguments = TAG;
            targetIntent.target = MessageWebActivity.class;
            LoginActivity.startFrom(activity, targetIntent);
        }
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // Presenter with no overrides; in this class it serves only to hold the merchant-change
        // subscription through addSubscription.
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        // Must run first: it creates bridgeWebView, which the loadUrl call below dereferences.
        initWebView();
        Map<String, String> param = new HashMap<>();
        param.put("app_key", AppConfig.getJpushAppkey());
        // Query parameters for the page: the push app key and a fixed app type of "2", passed as
        // is.
        param.put("app_type", "2");
        // Stored in the inherited loadURL field before loading, so the field and the WebView hold
        // the same address.
        loadURL = "" + HybridUtils.buildHopeArtNewUrl(HybridUtils.MessageList, param);
        bridgeWebView.loadUrl(this.loadURL);
        // On each ChangeMerchantEvent the current merchant id is pushed back to the page through
        // the held bridge callback.
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class)
                .subscribe(new Action1<ChangeMerchantEvent>() {
                    @Override
                    public void call(ChangeMerchantEvent changeMerchantEvent) {
                        // Skips the push when no bridge callback is held, so events that arrive
                        // before one exists are dropped.
                        if (mFunction != null) {
                            mFunction.onCallBack(ApiConfig.getMerchantId());
                        }
                    }
                }));
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is built in code and sized to fill the container, instead of being taken
        // from the layout.
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        // Relies on container being bound from the layout before this runs.
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        // Each handler ties a name the page calls to a native screen, which is opened from the
        // current activity.
        bridgeWebView.registerHandler("toSchedule", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                TimeTableWebActivity.startFrom(visitActivity());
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
        bridgeWebView.registerHandler("artCollection", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ArtNewCommentActivity.startFrom(visitActivity());
            }
        });
        bridgeWebView.registerHandler("keepEducation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                HopeArtAHandActivity.startFrom(visitActivity());

            }
        });
        bridgeWebView.registerHandler("toRetire", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
            }
        });
        bridgeWebView.registerHandler("toHomework", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                MyChildWorkActivity.startFrom(visitActivity(),0);
            }
        });
    }

    @Override
    protected void onRetryClick() {
        // Retry reloads whatever page the WebView shows rather than rebuilding the URL.
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hybrid_view;
    }

    @Override
    protected void initTitleBar() {
    }
}
