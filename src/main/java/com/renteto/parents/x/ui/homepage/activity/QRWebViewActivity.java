/*
 * Hosts a web page whose base URL arrives as the "PARAMS" extra; onViewCreated adds "&" plus
 * shared parameters to it and loads it in a bridge WebView. Before the WebView is built, camera
 * and storage permissions are requested. The page can call "shareMiniProgram", which downloads the
 * shared image with Glide and then passes the data and bitmap to WechatTools. onActivityResult
 * routes file chooser results back to the WebView upload callbacks, which are inherited fields.
 * Each callback is cleared once answered.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.api.response.SharePojo;
import com.renteto.parents.api.utils.JsonParser;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.WechatTools;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Describe:加载页面
 */
public class QRWebViewActivity extends BaseMvpWebViewActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    @Bind(R.id.container)
    LinearLayout container;

    /**
     * 启动该页面
     */
    public static void startFrom(Activity visitActivity, String serviceID) {
        Intent intent = new Intent(visitActivity, QRWebViewActivity.class);
        // The "PARAMS" extra carries the value used as the page's base URL in onViewCreated.
        intent.putExtra("PARAMS", serviceID);
        LauncherManager.launcher.launch(visitActivity, intent);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain container for the binder and pb_loading for initWebView.
        return R.layout.activity_web_wallet;
    }

    @Override
    protected void onViewCreated() {
        loadURL = getIntent().getStringExtra("PARAMS");
        String params = HybridUtils.getParams(null);
        // onViewCreated does not wait for the answer: the WebView is built and the page loaded
        // right after the request is issued.
        requestRecordPermissions();
        initWebView();
        // The "&" join assumes loadURL already has a query string, so a URL ending in "?id=5"
        // becomes "?id=5&" followed by params.
        bridgeWebView.loadUrl(loadURL + "&" + params);
    }


    private void requestRecordPermissions() {
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.CAMERA_STORAGE_WRITE_READ)
                .requestCode(0x04).request();
    }

    @Override
    protected void initWebView() {
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(layoutParams);
        container.addView(bridgeWebView);
    }

    @Override
    protected void registerCallBack() {
        //注册一个前端调用Android的方法
        bridgeWebView.registerHandler("shareMiniProgram", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // A null payload is ignored silently, and any parse or Glide setup error is caught
                // and only printed.
                if (data != null) {
                    try {
                        SharePojo sharePojo = JsonParser.parseJsonToBean(data, SharePojo.class);
                        // An empty image path shows a toast and shares nothing.
                        if (TextUtils.isEmpty(sharePojo.img_path)) {
                            toastMsg("课程有误暂不能分享");
                        } else {
                            // preload downloads the bitmap without a view target. Sharing happens
                            // only in onResourceReady, so a failed download shares nothing and
                            // shows no message.
                            Glide.with(visitActivity())
                                    .asBitmap()
                                    .load(sharePojo.img_path)
                                    .listener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                            // Returning false in both listener methods lets Glide
                                            // go on with its normal handling.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                            new WechatTools(visitActivity()).shareMiniProgram(sharePojo, resource);
                                            return false;
                                        }
                                    })
                                    .preload();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onRetryClick() {
        bridgeWebView.reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // uri stays null unless the result is RESULT_OK and carries an intent.
        Uri uri = null;
        // When both upload callbacks are set, the single-Uri callback takes priority over the
        // array callback.
        if (requestCode == REQUEST_CODE) {
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, intent);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, intent);
            }
        } else if (requestCode == VIDEO_REQUEST) {
            // This branch checks mUploadMessage, not mUploadCallbackBelow, and returns early when
            // neither video callback is waiting.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                uri = intent.getData();
            }
            if (mUploadCallbackAboveL != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK but no intent, this passes an array holding one null.
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
                    mUploadCallbackAboveL = null;
                } else {
                    // A cancelled chooser gets an empty array, and then the callback is cleared so
                    // it is answered only once.
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == Activity.RESULT_OK) {
                    mUploadMessage.onReceiveValue(uri);
                    mUploadMessage = null;
                } else {
                    // The single-Uri callback gets Uri.EMPTY on cancel rather than null.
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        }
    }

    /**
     * The caller must ensure mUploadCallbackBelow is set. On RESULT_OK the result is the intent's
     * data if present, null if the intent has no data, and the inherited imageUri if there is no
     * intent. On any other result code it is null. The callback is cleared at the end in every
     * case.
     */
    private void chooseBelow(int resultCode, Intent intent) {
        Log.e("UploadDebug", "返回调用方法--chooseBelow");
        if (Activity.RESULT_OK == resultCode) {
            // updatePhotos runs on every successful result, before the callback is answered.
            updatePhotos();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Log.e("UploadDebug", "系统返回URI：" + result.toString());
                    mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    mUploadCallbackBelow.onReceiveValue(null);
                }
            } else {
                Log.e("UploadDebug", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    /**
     * This mirrors chooseBelow for the array-based callback: one returned Uri is wrapped in a
     * one-element array, and a cancel or missing data gives null.
     */
    private void chooseAbove(int resultCode, Intent intent) {
        Log.e("UploadDebug", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    // The loop only logs, and it always covers exactly one element.
                    for (Uri uri : results) {
                        Log.e("UploadDebug", "系统返回URI：" + uri.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                Log.e("UploadDebug", "自定义结果：" + imageUri.toString());
                // With no intent, the inherited imageUri is sent as the single result.
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * No title bar setup is done for this screen.
     */
    @Override
    protected void initTitleBar() {

    }
}
