/*
 * Base activity for MVP screens whose content is a WebView with a JavaScript bridge. onCreate
 * builds the shared layout and wraps the subclass layout in a StatusLayoutManager. It then lets
 * the subclass create its views and finally sets up the WebView and its bridge handlers. Page load
 * events drive the progress bar and use the isError flag to switch the status layout between
 * content and error. Web file inputs open a chooser that mixes the gallery with the camera or
 * video recorder, and the WebView callback and photo Uri are kept in fields until the result
 * returns.
 */
package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.renteto.parents.api.events.BeKickedEvent;
import com.renteto.parents.api.exceptions.BeKickedException;
import com.renteto.parents.api.response.SharePojo;
import com.renteto.parents.api.utils.JsonParser;
import com.renteto.parents.common.framework.MvpActivity;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.Activities;
import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.util.FileUtil;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.utils.WechatTools;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.manager.OnRetryListener;
import com.renteto.parents.x.wrapper.ui.base.manager.OnShowHideViewListener;
import com.renteto.parents.x.wrapper.ui.base.manager.StatusLayoutManager;
import com.renteto.parents.x.wrapper.utils.ProgressDialogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.coding.qzy.baselibrary.utils.appreset.AppStatusManager;
import com.coding.qzy.baselibrary.widget.popwindow.PopWindow;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseMvpWebViewActivity<V extends BaseView, P extends BasePresenter<V>> extends MvpActivity<V, P> implements BaseView {
    /**
     * Request code for the photo chooser started by takePhoto; its result comes back to
     * onActivityResult under this value.
     */
    public static final int REQUEST_CODE = 1234;
    /**
     * Request code for the video chooser started by recordVideo, kept distinct from REQUEST_CODE
     * so the two results can be told apart.
     */
    public static final int VIDEO_REQUEST = 2345;
    protected ToolbarWrapper toolbar;
    protected StatusLayoutManager statusLayoutManager;
    /**
     * Not assigned in this class; a subclass must set it, directly or through ButterKnife, before
     * onViewCreated returns, because setWebViewListener dereferences it right after.
     */
    protected BridgeWebView bridgeWebView;
    /**
     * Like bridgeWebView, this must be set by the subclass; the retry listener, the page callbacks
     * and onProgressChanged all use it without a null check.
     */
    protected ProgressBar pb_loading;
    /**
     * URL of the page shown; initDebugView displays it and copies it to the clipboard.
     */
    protected String loadURL;
    protected String templateNumber ="";
    /**
     * Created lazily by addViewSubscription and unsubscribed in onDestroy.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Points at the JPEG file that takePhoto asks the camera to write; stays null until takePhoto
     * runs.
     */
    protected Uri imageUri;

    protected ValueCallback<Uri> mUploadMessage;
    /**
     * Holds the callback from onShowFileChooser until the chooser result is delivered.
     */
    protected ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Holds the callback from the older openFileChooser variants until the chooser result is
     * delivered.
     */
    protected ValueCallback<Uri> mUploadCallbackBelow;
    private PopWindow popWindow;
    /**
     * Set when a page finishes without a main-frame error and cleared by onReceivedError.
     */
    private boolean isSuccess=false;
    /**
     * Set by onReceivedError and read and reset in onPageFinished, so one failed load does not
     * mark later loads as failed.
     */
    private boolean isError =false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only status 2 builds the screen and only -1 calls protectApp; any other value leaves the
        // activity with no content view.
        int appStatus = AppStatusManager.getInstance().getAppStatus();
        if (appStatus == 2) {
            beforeSetContentView();
            // The base layout must be set before initStatusLayout, which looks up main_rl in it.
            setContentView(R.layout.activity_webview_base);
            initStatusLayout();
            //view注解
            if (butterKnifeEnabled()) {
                // Binding comes after initStatusLayout so views from the subclass layout
                // (getLayoutId), which the status manager inflates, already exist when ButterKnife
                // looks them up.
                ButterKnife.bind(this);
            }
            toolbar = (ToolbarWrapper) findViewById(R.id.toolbar);
            if (toolbar != null) {
                configToolbar();
            }
            initTitleBar();
            // The translucent theme color is applied only if switching the status bar elements
            // succeeds.
            if (lightStatusBarMode()) {
                if (StatusBarJobber.switchStatusBarElementTo(this, true)) {
                    StatusBarJobber.setTranslucentStatusColor(this, R.color.themeColor);
                }
            }
            onViewCreated();
            // Runs after onViewCreated so that the subclass has assigned bridgeWebView and
            // pb_loading by then.
            setWebViewListener();
        } else if (appStatus == -1) {
            protectApp();
        }
    }

    protected void protectApp() {
        // Initialises push with the application context and opens MainActivity with a home action
        // extra; this activity itself is not finished here.
        Initialize.initPush(ParentApplication.getContext());
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("key_home_action", 9);
        startActivity(intent);

    }

    /**
     * Hook that runs before the content view is set; the default records this activity as the
     * current one, which onResume does again.
     */
    protected void beforeSetContentView() {
        Activities.getInstance().recordCurrentAct(this);
    }

    protected boolean lightStatusBarMode() {
        return true;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected  boolean butterKnifeEnabled(){
        return   true;
    }

    /**
     * Only called when the layout contains a toolbar; the navigation arrow routes to onBack, which
     * subclasses may override.
     */
    protected void configToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
    }

    protected void initStatusLayout() {
        LinearLayout main_rl = (LinearLayout) findViewById(R.id.main_rl);
        // The manager inflates the subclass layout as its content view and swaps it for the empty,
        // error, loading or network-error layouts on request.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(getLayoutId())
                .emptyDataView(R.layout.activity_emptydata)
                .errorView(R.layout.activity_error)
                .loadingView(R.layout.activity_loading)
                .netWorkErrorView(R.layout.activity_networkerror)
                .retryViewId(R.id.button_try)
                .onShowHideViewListener(new OnShowHideViewListener() {
                    @Override
                    public void onShowView(View view, int ViewId) {

                    }

                    @Override
                    public void onHideView(View view, int ViewId) {

                    }
                })
                .onRetryListener(new OnRetryListener() {
                    // Retry from the error views shows the progress bar and loading view before
                    // handing off to the subclass's onRetryClick.
                    @Override
                    public void onRetry() {
                        pb_loading.setVisibility(View.VISIBLE);
                        statusLayoutManager.showLoading();
                        onRetryClick();
                    }
                }).build();
        // Inserting at index 1 needs main_rl to hold at least one child already, and that child
        // stays above the status layout.
        main_rl.addView(statusLayoutManager.getRootLayout(), 1);
        statusLayoutManager.showContent();
    }

    protected abstract void onViewCreated();

    protected abstract void initTitleBar();

    protected abstract void initWebView();

    protected abstract void onRetryClick();

    /**
     * These toolbar helpers assume the layout supplied a toolbar; configToolbar is skipped when it
     * is absent, but these still dereference it.
     */
    protected void setTitleColor(String color) {
        toolbar.setTitleColor(color);
    }

    protected  void setTitleCenter(String title){
        toolbar.setCenterTitle(title);
    }
    protected void hiddenTitleLeft(){
        toolbar.setNavigationIcon(null);
    }
    protected void setTitleBackgroundColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    protected void setTitleLeftIcon(@Nullable Drawable drawable) {
        toolbar.setNavigationIcon(drawable);
    }

    protected void setTitleRightText(String text) {
        toolbar.setRightButtonText(text);
    }

    protected TextView getRightTitleButton() {
        return toolbar.getRightTextButton();
    }

    protected ImageView getRightImageButton() {
        return toolbar.getRightImageButton();
    }

    /**
     * Uses GONE instead of INVISIBLE so the toolbar also gives up its space in the layout.
     */
    protected void ShowTitle(boolean isShow) {
        if (isShow) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    public void setEmptyIcon(int drawableId) {
        statusLayoutManager.setEmptyIcon(drawableId);
    }

    public void setEmptyText(String text) {
        statusLayoutManager.setEmptyText(text);
    }

    public void setEmptyTextNormal(String text) {
        statusLayoutManager.setEmptyTextNormal(text);
    }


    /**
     * Called at the end of setWebViewListener so subclasses can add their own bridge handlers
     * after the base ones.
     */
    protected abstract void registerCallBack();

    @Override
    public String host() {
        // Default answer for BaseView.host; subclasses override it to supply a value.
        return null;
    }

    protected void onBack() {
        finish();
    }

    /**
     * Precondition: bridgeWebView and pb_loading must be non-null. Settings come first, then the
     * chrome and page clients, then the bridge handlers, and finally registerCallBack.
     */
    protected void setWebViewListener() {
        WebSettings webSettings = this.bridgeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //DOM storage API 是开启的, 设置数据库路径的代码就会被忽略,如果不执行setdatabasepath这个函数，WebView会自动选择路径.
        webSettings.setDomStorageEnabled(true);
        //设定编码
        webSettings.setDefaultTextEncodingName("utf-8");
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads have no @Override because they are not part of the
            // public WebChromeClient API; they serve WebView versions older than
            // onShowFileChooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.e("WangJ", "运行方法 openFileChooser-1");
                mUploadCallbackBelow = uploadMsg;
                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                Log.e("WangJ", "运行方法 openFileChooser-2" + " (acceptType: " + acceptType + ")");
                // acceptType is ignored, so this path always goes to the photo chooser.
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                Log.e("WangJ", "运行方法 openFileChooser-3" + " (acceptType: " + acceptType + "; capture: " + capture + ")");
                // acceptType and capture are both ignored, and the call goes to the one-argument
                // variant, which takes a photo.
                openFileChooser(valueCallback);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.e("WangJ", "运行方法 onShowFileChooser");
                mUploadCallbackAboveL = filePathCallback;
                if (TextUtils.equals("image/*", fileChooserParams.getAcceptTypes()[0])) {
                    takePhoto();
                } else {
                    recordVideo();
                }
                // Returning true tells WebView that the app now owns filePathCallback and will
                // deliver the result later.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb_loading.setProgress(newProgress);
            }

        });
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pb_loading.setVisibility(View.VISIBLE);
                LogUtils.tag("LogUtils").d(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pb_loading.setVisibility(View.GONE);
                // The error flag is set by onReceivedError before the page finishes; here it picks
                // the error view once and is reset so the next load starts clean.
                if (!isError) {
                    isSuccess = true;
                    statusLayoutManager.showContent();
                } else {
                    isError = false;
                    statusLayoutManager.showError();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
                isSuccess = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // On this newer callback only main-frame failures count, so a broken image or
                // script on the page does not switch to the error view.
                if (request.isForMainFrame()) {
                    isError = true;
                    isSuccess = false;
                }
            }
        });
        //关闭界面
        bridgeWebView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        //保存图片
        bridgeWebView.registerHandler("saveImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Expects JSON with an "img_path" string. If the key is missing, a JSONException
                // is printed and nothing is shown to the user.
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        final String imgPath = jsonObject.getString("img_path");
                        // Glide delivers the bitmap to onResourceReady on the main thread; a
                        // failed load reaches the default onLoadFailed of SimpleTarget and gives
                        // no toast.
                        Glide.with(visitActivity())
                                .asBitmap()
                                .load(imgPath)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        try {
                                            // The file name carries the current time in
                                            // milliseconds, for example
                                            // Signature_1700000000000.jpg, inside the album
                                            // directory "xwms".
                                            File dst = new File(FileUtil.getAlbumStorageDir("xwms"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
                                            FileUtil.saveBitmapToJPG(resource, dst);
                                            // Scanning the new file makes it visible in the
                                            // gallery.
                                            FileUtil.scanMediaFile(dst, visitActivity());
                                            toastMsg("保存成功");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            toastMsg("保存失败");
                                        }
                                    }
                                });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //分享图片到朋友圈
        bridgeWebView.registerHandler("sharePicToWXSceneTimeline", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        final String imgPath = jsonObject.getString("img_path");
                        // preload fetches the bitmap without a view target, and the listener
                        // receives it in onResourceReady. Returning false lets Glide finish its
                        // normal handling, and a failed load is silent.
                        Glide.with(visitActivity())
                                .asBitmap()
                                .load(imgPath)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        WechatTools wechatTools = new WechatTools(visitActivity());
                                        wechatTools.sharePicToWXSceneTimeline(resource);
                                        return false;
                                    }
                                })
                                .preload();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //分享课程
        bridgeWebView.registerHandler("shareMiniProgram", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (data != null) {
                    try {
                        // The whole payload is parsed into SharePojo. An empty img_path only shows
                        // a toast, and any parse or share exception is printed.
                        final SharePojo sharePojo = JsonParser.parseJsonToBean(data, SharePojo.class);
                        if(TextUtils.isEmpty(sharePojo.img_path)){
                            toastMsg("课程有误暂不能分享");
                        }else {
                            Glide.with(visitActivity())
                                    .asBitmap()
                                    .load(sharePojo.img_path)
                                    .listener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                            WechatTools wechatTools = new WechatTools(visitActivity());
                                            wechatTools.shareMiniProgram(sharePojo,resource);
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

        bridgeWebView.registerHandler("logout", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only posts the kicked event on the Rx bus; the page itself stays open unless a
                // subscriber acts on the event.
                RxBus.post(new BeKickedEvent(BeKickedException.KickedType.BeKicked));

            }
        });
        registerCallBack();

    }

    //调起系统录制
    private void recordVideo() {
        Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // A value of 1 for EXTRA_VIDEO_QUALITY asks the recorder for high quality.
        video.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The gallery picker is the chooser's main intent and the recorder is added as an extra
        // initial option, so the user can pick an existing file or record a new one.
        Intent intentChooser = Intent.createChooser(openDirChooseFile(BaseMvpWebViewActivity.this, VIDEO_REQUEST), "图库选择");
        intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{video});
        startActivityForResult(intentChooser, VIDEO_REQUEST);
    }

    //拍照
    private void takePhoto() {
        // The name follows the pattern IMG_yyyyMMdd_hhmmss.jpg, where hh is the 12-hour clock, and
        // the file lives in the Pictures folder of external storage.
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        File mediaFile = new File(path + fileName + ".jpg");
        // Kept in a field so updatePhotos and result handling can refer to the same file after the
        // camera returns.
        imageUri = Uri.fromFile(mediaFile);
        Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        Intent intentChooser = Intent.createChooser(openDirChooseFile(BaseMvpWebViewActivity.this, REQUEST_CODE), "图库选择");
        intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{imageIntent});
        startActivityForResult(intentChooser, REQUEST_CODE);
    }

    public Intent openDirChooseFile(Activity activity, int requestCode) {
        // 设置文件过滤器
        final String[] galleryLimitType = new String[]{"image/*", "video/*"};
        final Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, galleryLimitType);
        getContentIntent.setType("*/*");
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        return getContentIntent;
    }


    /**
     * Collects subscriptions so onDestroy can unsubscribe them together. In RxJava 1, a
     * subscription added after that unsubscribe is unsubscribed at once.
     */
    protected void addViewSubscription(Subscription subscription) {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics onResume/onPause calls are paired with the activity lifecycle; the
        // current-activity record is refreshed each time the screen returns.
        MobclickAgent.onResume(this);
        Activities.getInstance().recordCurrentAct(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Activities.getInstance().onNewIntent(this);
    }

    @Override
    public void toastMsg(@NonNull String msg) {
        TipToast.shortTip(msg);
    }

    @Override
    public void toastMsg(@StringRes int msgId) {
        TipToast.shortTip(msgId);
    }

    @Override
    public void processingDialog() {
        ProgressDialogUtils.show(visitActivity());
    }

    @Override
    public void processingDialog(@StringRes int msg) {
        ProgressDialogUtils.show(visitActivity(), msg);
    }

    @Override
    public void dismissProcessingDialog() {
        ProgressDialogUtils.dismiss();
    }

    /**
     * Subclasses return false to stop a touch-down from hiding the soft keyboard.
     */
    protected boolean enableDispatchTouchEventToDismissSoftKeyBoard() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch-down, with the hook enabled, hides the keyboard if needed and then takes the
        // normal Activity dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && enableDispatchTouchEventToDismissSoftKeyBoard()) {
            Utils.hideSoftKeyboardIfNecessary(visitActivity(), ev);
            return super.dispatchTouchEvent(ev);
        }
        // Other events go first to the window's view tree, and only if nothing there consumes them
        // do they fall back to onTouchEvent.
        Window win = getWindow();
        if (win.superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before it is stopped and destroyed, and the
        // field is nulled so later code can tell it is gone.
        if (bridgeWebView != null) {
            ViewParent parent = bridgeWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(bridgeWebView);
            }
            bridgeWebView.stopLoading();
            bridgeWebView.getSettings().setJavaScriptEnabled(false);
            bridgeWebView.clearHistory();
            bridgeWebView.clearView();
            bridgeWebView.removeAllViews();
            bridgeWebView.destroy();
            bridgeWebView = null;
        }
        // Unbinding and unsubscribing happen before super.onDestroy, and the activity is dropped
        // from the Activities registry.
        if (butterKnifeEnabled()) {
            ButterKnife.unbind(this);
        }
        if (compositeSubscription != null) {
            if (!compositeSubscription.isUnsubscribed()) {
                compositeSubscription.unsubscribe();
            }
        }
        Activities.getInstance().remove(this);
        super.onDestroy();
    }



    private ClipData mClipData;
    private ClipboardManager mClipboardManager;

    /**
     * Shows a popup with loadURL. Agree copies a non-empty URL to the clipboard through
     * mClipboardManager and closes the popup; refuse just closes it.
     */
    private void initDebugView(){
        View contentView = View.inflate(this, R.layout.layout_debug_windowl, null);
        TextView tvProtocol = (TextView) contentView.findViewById(R.id.tvProtocol);
        Button refuse = (Button) contentView.findViewById(R.id.refuse);
        Button agree = (Button) contentView.findViewById(R.id.agree);
        tvProtocol.setText(loadURL);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(loadURL)){
                    toastMsg("暂无请求地址");
                    return;
                }
                // ClipData 的数据是和 剪贴板关联的
                mClipData = ClipData.newPlainText("Text\u00a0loadURL", loadURL);
                // 把数据复制到剪贴板
                mClipboardManager.setPrimaryClip(mClipData);
                toastMsg("文本已经复制成功!");
                popWindow.dismiss();
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(contentView)
                .show();
    }

    /**
     * Broadcasts a media scan for imageUri, the photo file chosen in takePhoto, so the gallery
     * picks it up.
     */
    protected void updatePhotos() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        this.sendBroadcast(intent);
    }


}
