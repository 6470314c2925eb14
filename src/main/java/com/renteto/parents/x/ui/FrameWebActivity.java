/*
 * Hosts a JsBridge web page in an activity. startFrom puts the URL in the PARAMS extra, and
 * onViewCreated reads it back, requests camera and storage permissions, builds a BridgeWebView
 * inside the bound container and loads the URL. registerCallBack wires four handlers the page can
 * call: two return to MainActivity, one opens a confirmation page in another instance of this
 * activity, and one parses an order and opens the order screen. onActivityResult sends results for
 * REQUEST_CODE and VIDEO_REQUEST to whichever upload callback field is pending, and clears that
 * field after answering.
 */
package com.renteto.parents.x.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.response.OrderPojo;
import com.renteto.parents.api.utils.JsonParser;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.HopeSubOrderActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class FrameWebActivity extends BaseMvpWebViewActivity<BaseView,BasePresenter<BaseView>>implements BaseView {
    /**
     * Set by the generated ViewBinder; initWebView adds the web view to it, so it must be bound
     * before initWebView runs or addView fails on null.
     */
    @Bind(R.id.container)LinearLayout container;
    public String url;

    /**
     * Puts the URL in the PARAMS extra that onViewCreated reads back, then starts the activity
     * through LauncherManager.
     */
    public static void startFrom(Activity activity, String url){
        Intent intent = new Intent(activity,FrameWebActivity.class);
        intent.putExtra("PARAMS",url);
        LauncherManager.launcher.launch(activity,intent);
    }


    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An empty anonymous BasePresenter fills the base class's presenter slot; it overrides no
        // presenter methods.
        return new BasePresenter<BaseView>(){};
    }

    @Override
    protected void onViewCreated() {
        loadURL = getIntent().getStringExtra("PARAMS");
        requestRecordPermissions();
        // initWebView creates bridgeWebView, so it has to run before loadUrl; a missing PARAMS
        // extra reaches loadUrl as null.
        initWebView();
        bridgeWebView.loadUrl(loadURL);
    }


    private void requestRecordPermissions() {
        // Asks for the camera and storage read/write permission group under request code 4.
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.CAMERA_STORAGE_WRITE_READ)
                .requestCode(4)
                .request();
    }

    /**
     * Left empty, so this activity does no title bar setup.
     */
    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initWebView() {
        // pb_loading comes from the layout, while the web view is built in code and added to
        // container to fill its width and height.
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        //提交订单后调用（返回首页）
        bridgeWebView.registerHandler("addFulfill", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Push is set up again before MainActivity starts; this handler does not use
                // launchThenExit as goBack does.
                Initialize.initPush(ParentApplication.getContext());
                startActivity(new Intent(FrameWebActivity.this, MainActivity.class));
            }
        });

        //去支付提交订单后调用（打开确认页面）
        bridgeWebView.registerHandler("shopSure", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data != null) {
                    // The data is only checked for null, then HybridUtils.sure opens in a new
                    // instance of this activity; the empty-string prefix turns the argument into a
                    // String.
                    startFrom(visitActivity(),"" + HybridUtils.buildXwmsLoadUrl(HybridUtils.sure,null));
                }
            }
        });

        //立即下单后调用
        bridgeWebView.registerHandler("addOrder", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data != null) {
                    try {
                        // Any exception from parsing or from the course type check is caught below
                        // and only printed, so no order screen opens.
                        OrderPojo orderPojo = JsonParser.parseJsonToBean(data, OrderPojo.class);
                        //课程类型为4或7时标记为线上课程
                        if (orderPojo.course_type.equals("4")||orderPojo.course_type.equals("7")){
                            orderPojo.isOnine=true;
                        }
                        HopeSubOrderActivity.startFrom(visitActivity(), orderPojo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //返回首页
        bridgeWebView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Initialize.initPush(ParentApplication.getContext());
                // Opens MainActivity through launchThenExit instead of the plain startActivity
                // that addFulfill uses.
                LauncherManager.launcher.launchThenExit(visitActivity(), MainActivity.class);
            }
        });

    }

    @Override
    protected void onRetryClick() {
        // reload fetches the page currently shown, which may differ from the original PARAMS URL.
        bridgeWebView.reload();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_wallet;
    }


    /**
     * Results are routed by request code; the superclass sees every result first, and other codes
     * stop there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE) {
            // mUploadCallbackBelow is checked first, so if both callbacks are pending only it gets
            // the REQUEST_CODE result.
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, intent);
                return;
            }

            if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, intent);
            } else return;
        } else if (requestCode == VIDEO_REQUEST) {
            // Only mUploadCallbackAboveL and mUploadMessage serve VIDEO_REQUEST; with neither
            // pending the result is dropped.
            if (mUploadMessage == null && mUploadCallbackAboveL == null)
                return;
            // result is null when no intent came back or the pick did not return RESULT_OK, even
            // if the intent carries data.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    // A cancelled pick is answered with an empty array, and the field is cleared
                    // so a later result cannot reach a stale callback.
                    mUploadCallbackAboveL.onReceiveValue(new Uri[0]);
                    mUploadCallbackAboveL = null;
                }
            } else {
                if (mUploadMessage != null) {
                    if (resultCode == RESULT_OK) {
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                    } else {
                        // The single-URI callback gets Uri.EMPTY when cancelled, not null.
                        mUploadMessage.onReceiveValue(Uri.EMPTY);
                        mUploadMessage = null;
                    }
                }
            }
        } else
            return;
    }


    /**
     * On RESULT_OK it answers with the intent's data, null if the intent has none, or imageUri
     * when no intent came back; any other result code answers null.
     */
    private void chooseBelow(int resultCode, Intent intent) {
        Log.e("WangJ", "返回调用方法--chooseBelow");
        if (RESULT_OK == resultCode) {
            // updatePhotos runs on every successful result, before the callback is answered.
            updatePhotos();
            if (null != intent) {
                Uri result = intent.getData();
                if (result == null) {
                    mUploadCallbackBelow.onReceiveValue(null);
                } else {
                    Log.e("WangJ", "系统返回URI：" + result.toString());
                    mUploadCallbackBelow.onReceiveValue(result);
                }
            } else {
                Log.e("WangJ", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        // Clearing the field marks the request as answered; onActivityResult checks it for null to
        // pick which callback a later result goes to.
        mUploadCallbackBelow = null;
    }

    /**
     * Same flow as chooseBelow, but it answers with arrays: a one-element array for intent data or
     * imageUri, and null when the intent has no data or the pick was not OK.
     */
    private void chooseAbove(int resultCode, Intent intent) {
        Log.e("WangJ", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (null != intent) {
                Uri result = intent.getData();
                if (result != null) {
                    Uri[] uris = new Uri[]{result};
                    // The loop only logs, and the array always holds exactly one URI.
                    for (Uri r : uris) {
                        Log.e("WangJ", "系统返回URI：" + r.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(uris);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                Log.e("WangJ", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

}
