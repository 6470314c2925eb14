/*
 * Runs the app's tabbed main screen, where a bottom NavBar's tab callbacks swap fragments from
 * MainAdapter into a FrameLayout and the chosen index is kept in currentFragmentPosition,
 * including across state save and restore. Static start methods build the launching Intent, and
 * onNewIntent routes push payloads and the kicked-out flag to detail screens or a re-login dialog.
 * On creation it requests permissions, waits for the nav bar to be measured before building the
 * adapter, shows the agreement popup until it is accepted, and asks the presenter for student
 * status and release info. The overridden MainView methods (update prompt, ad dialog, message
 * counts) are where presenter results land. A static receiver and the IM unread-count observer
 * turn network, screen and message changes into RxBus events, and both are released in onDestroy.
 */
package com.renteto.parents.x.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.dao.AdvPojo;
import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.api.response.ApkReleaseResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.Activities;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.event.rx.NetworkChangedEvent;
import com.renteto.parents.x.event.rx.UserPresentStatusChangedEvent;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.ui.callback.NavBarActionCallBack;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.callback.StatusBarController;
import com.renteto.parents.x.ui.callback.WebViewController;
import com.renteto.parents.x.ui.enter.activity.FiringActivity;
import com.renteto.parents.x.ui.homepage.activity.LessonAndCommentWebActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.utils.DownLoaderAsyncTask;
import com.renteto.parents.x.utils.HJson;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.NavBar;
import com.renteto.parents.x.widget.activedialog.AdManager;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;
import com.renteto.parents.x.wrapper.utils.LocalManager;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.coding.qzy.baselibrary.utils.app_update.AppUpdateUtils;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.coding.qzy.baselibrary.widget.popwindow.PopWindow;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MainActivity extends BaseMvpActivity<MainView, MainPresenter>
        implements MainView, PageRedirectCallback, LocalManager.LocationImpl {

    /**
     * Intent extra key for a whole push payload map; pushToAttendance reads the same key as the
     * literal "message".
     */
    public static final String MESSAGE = "message";
    /**
     * Push payload key whose value picks the route in startFromPush and pushToAttendance; the "1",
     * "2", "3" and "6" constants below are the values compared against it.
     */
    public static final String PUSH_TYPE = "push_type";
    public static final String PUSH_KAOQING = "2";
    public static final String PUSH_EVALUATE = "3";
    public static final String PUSH_NEWWORK = "6";
    /**
     * Push payload key for a homework status, where "1" opens the homework list on tab 0 and "2"
     * opens it on tab 2.
     */
    public static final String PUSH_TYPE_STATUS = "push_type_status";
    public static final String TYPE_KECHENG = "1";

    private static final String TAG = "MainActivity";
    /**
     * Shared by every instance because it is static; mReceiverTag keeps each instance from
     * registering it twice or unregistering it when it was never registered.
     */
    private static BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            // Only a regained connection posts NetworkChangedEvent; losing the network is logged
            // and nothing is posted.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                if (Utils.isNetworkConnected(context)) {
                    RxBus.post(new NetworkChangedEvent());
                    Logger.BnhLogger.logger.i(TAG, "Network status changed: active");
                } else {
                    Logger.BnhLogger.logger.i(TAG, "Network status changed: negative");
                }
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                RxBus.post(new UserPresentStatusChangedEvent(true));
                Logger.BnhLogger.logger.i(TAG, "Screen status changed: on");
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                RxBus.post(new UserPresentStatusChangedEvent(false));
                Logger.BnhLogger.logger.i(TAG, "Screen status changed: off");
            }

        }
    };
    @Bind(R.id.center_layout)
    FrameLayout container;
    @Bind(R.id.coveringVercital)
    View coveringVercital;
    NavBar navBar;
    private MainAdapter mainAdapter;
    /**
     * Starts at HOME_PAGE and is updated by every switchFragment call, even before the adapter
     * exists, so an early request is remembered and shown by the next to() call.
     */
    private int currentFragmentPosition = MainAdapter.HOME_PAGE;
    /**
     * Holds the fragment last made primary; the back key and the tab callbacks check it for the
     * WebViewController and StatusBarController interfaces.
     */
    private Fragment currentFragment;
    private DownLoaderAsyncTask downLoaderAsyncTask;
    String apkPath = "http://cdn.example/download/client/android/parents/app.apk";
    private int width;
    private int height;
    /**
     * Stores the reported longitude and latitude through SpsActions; a null location is ignored so
     * the previous coordinates stay. It is removed from BaiDuMapSdk in onDestroy.
     */
    private BDLocationListener bdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                Logger.BnhLogger.logger.i(TAG, "name:%s,code:%s,lng:%s,lat:%s", location.getCity(),
                        location.getCityCode(), location.getLongitude(), location.getLatitude());
                SpsActions.saveLngLat(location.getLongitude(), location.getLatitude());
            }
        }
    };
    private PopWindow popWindow;
    private String apkDownLoadUrl;
    /**
     * Each tab except home switches the fragment first and then, if the status bar is not already
     * dark and the new fragment implements StatusBarController, asks that fragment to turn it
     * dark. The switch has to come first because the check reads the new currentFragment.
     */
    private NavBarActionCallBack navBarActionListener = new NavBarActionCallBack() {
        @Override
        public void onHomePage() {
            switchFragment(MainAdapter.HOME_PAGE);
        }

        @Override
        public void onMessage() {
            switchFragment(MainAdapter.MESSAGE);
            if (!StatusBarJobber.isDarkMode && currentFragment instanceof StatusBarController) {
                ((StatusBarController) currentFragment).toDarkMode();
            }
        }

        @Override
        public void onCategory() {
            switchFragment(MainAdapter.CATEGORY);
            if (!StatusBarJobber.isDarkMode && currentFragment instanceof StatusBarController) {
                ((StatusBarController) currentFragment).toDarkMode();
            }
        }

        @Override
        public void onTimeTable() {
            switchFragment(MainAdapter.TIME_TABLE);
            if (!StatusBarJobber.isDarkMode && currentFragment instanceof StatusBarController) {
                ((StatusBarController) currentFragment).toDarkMode();
            }
        }

        @Override
        public void onMall() {
            switchFragment(MainAdapter.MALL);
            if (!StatusBarJobber.isDarkMode && currentFragment instanceof StatusBarController) {
                ((StatusBarController) currentFragment).toDarkMode();
            }
        }

        @Override
        public void onMine() {
            switchFragment(MainAdapter.MINE);
            if (!StatusBarJobber.isDarkMode && currentFragment instanceof StatusBarController) {
                ((StatusBarController) currentFragment).toDarkMode();
            }
        }

        @Override
        public void onService() {
            switchFragment(MainAdapter.SERVICE);
            if (!StatusBarJobber.isDarkMode && currentFragment instanceof StatusBarController) {
                ((StatusBarController) currentFragment).toDarkMode();
            }
        }
    };
    /**
     * Time of the last back press that showed the exit hint, where 0 means there has been none
     * yet; onKeyDown compares against it.
     */
    private long lastClickTime = 0L;
    /**
     * True while the static receiver is registered by this instance; initListener sets it and
     * onDestroy clears it.
     */
    private boolean mReceiverTag = false;

    /**
     * Push is initialised before the screen opens, and the requested tab travels in the
     * "MAIN_PAGE_INDEX" extra.
     */
    public static void startFrom(Activity activity, int pageIndex) {
        Initialize.initPush(ParentApplication.getContext());
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("MAIN_PAGE_INDEX", pageIndex);
        activity.startActivity(intent);
    }

    /**
     * Shows or hides the covering view laid over the content, depending on bool.
     */
    public void setTransparent(boolean bool) {
        ViewUtils.setVisible(coveringVercital, bool);
    }

    public static void startFromPush(Context context, Bundle bundle) {
        Initialize.initPush(ParentApplication.getContext());
        Intent intent = new Intent(context, MainActivity.class);
        // The JPush extra JSON is read as a map of strings; a null result falls back to the home
        // tab.
        Map message = HJson.toMaps(bundle.getString(JPushInterface.EXTRA_EXTRA), String.class);
        if (message == null) {
            intent.putExtra("MAIN_PAGE_INDEX", MainAdapter.HOME_PAGE);
        } else {
            if (message.containsKey(PUSH_TYPE)) {
                // For example push_type "1" opens the timetable tab, while "2", "3" and "6" carry
                // the whole map in MESSAGE and set no tab, so onNewIntent keeps the current tab
                // and pushToAttendance chooses the detail screen. A missing or unknown type goes
                // to the home tab.
                switch ((String) message.get(PUSH_TYPE)) {
                    case TYPE_KECHENG:
                        intent.putExtra("MAIN_PAGE_INDEX", MainAdapter.TIME_TABLE);
                        break;
                    case PUSH_KAOQING:
                        intent.putExtra(MESSAGE, (Serializable) message);
                        break;
                    case PUSH_EVALUATE:
                        intent.putExtra(MESSAGE, (Serializable) message);
                        break;
                    case PUSH_NEWWORK:
                        intent.putExtra(MESSAGE, (Serializable) message);
                        break;
                    default:
                        intent.putExtra("MAIN_PAGE_INDEX", MainAdapter.HOME_PAGE);
                        break;
                }
            } else {
                intent.putExtra("MAIN_PAGE_INDEX", MainAdapter.HOME_PAGE);
            }
        }
        // NEW_TASK lets the start work from a non-activity context such as a push receiver, and
        // CLEAR_TOP removes any activities stacked above an existing instance of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens home with the "BE_KICKED" flag, which onNewIntent turns into the re-login dialog.
     */
    public static void launchByKicked(Activity activity) {
        Initialize.initPush(ParentApplication.getContext());
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("MAIN_PAGE_INDEX", MainAdapter.HOME_PAGE);
        intent.putExtra("BE_KICKED", true);
        activity.startActivity(intent);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Runs before the layout is inflated so the screen starts without a visible status bar.
        StatusBarJobber.hideStatusBar(visitActivity());
    }

    /**
     * Routes a push map in a fixed order: a map holding goods_name, student_id and goods_id goes
     * to attendance details first, even if it also has a push_type. Otherwise type "3" and type
     * "6" are checked, and any other map opens nothing. Intents without the extra are ignored, so
     * a normal launch passes through unchanged.
     */
    public void pushToAttendance(Intent intent) {
        if (intent == null) return;
        if (intent.getSerializableExtra("message") == null) return;
        Map map = (Map) intent.getSerializableExtra("message");
        if (map.containsKey("goods_name") && map.containsKey("student_id") && map.containsKey("goods_id")) {
            HybridUtils.toAttendanceDetailsWeb(this, (String) map.get("goods_name"), (String) map.get("student_id"), (String) map.get("goods_id"));
        } else if (map.containsKey(PUSH_TYPE) && PUSH_EVALUATE.equals(map.get(PUSH_TYPE))) {  //判断如果是评价推送，进入评价列表
            JSONObject object = new JSONObject();
            try {
                // The comment list page is told which list to show through this JSON type field.
                object.put("type", "ClassPingReceive");
                LessonAndCommentWebActivity.startFrom(visitActivity(), object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (map.containsKey(PUSH_TYPE) && PUSH_NEWWORK.equals(map.get(PUSH_TYPE))) {
            // A type "6" push with no status opens tab 0; a status other than "1" or "2" opens
            // nothing.
            if (map.containsKey(PUSH_TYPE_STATUS)) {
                String url = (String) map.get(PUSH_TYPE_STATUS);
                //判断作业状态
                if ("1".equals(url)) {
                    MyChildWorkActivity.startFrom(visitActivity(), 0);
                } else if ("2".equals(url)) {
                    MyChildWorkActivity.startFrom(visitActivity(), 2);
                }
            } else {
                MyChildWorkActivity.startFrom(visitActivity(), 0);
            }
        }

    }

    @Override
    protected void onViewCreated() {
        // The result comes back through onRequestPermissionsResult to the handlers annotated with
        // request code 6.
        requestLocationPermissions();
        navBar = (NavBar) findViewById(R.id.navBar);
        navBar.setMainActivity(this);
        // MainAdapter needs the nav bar's measured height, which is only known after the first
        // layout pass; the listener removes itself so the adapter is built once. Until then
        // mainAdapter is null and switchFragment only records the position.
        navBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                navBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mainAdapter = new MainAdapter(getSupportFragmentManager(), navBar.getMeasuredHeight());
                navBar.setOnNavBarActionListener(navBarActionListener);
            }
        });
        // Handles a push payload carried by the launching intent; later intents are handled in
        // onNewIntent.
        pushToAttendance(getIntent());
        width = Utils.getWidth(visitActivity());
        height = Utils.getHeight(visitActivity());

        Logger.BnhLogger.logger.i(TAG, "status bar height: " + StatusBarJobber.getStatusBarHeight(this));
        checkNetworkAvailable();
        initListener();
        // Any MessageEvent, whether from the unread observer or from messageNum, lights the nav
        // bar's message badge. The subscription is kept with the presenter's subscriptions.
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent messageEvent) {
                navBar.showMessRed();
            }
        }));
        // The popup appears on every start until the user taps agree, which saves the flag.
        if (!SpsActions.getProtocolClick()) {
            initProtocolView();
        }
        initAdvert();

    }

    /**
     * Builds the agreement popup from a layout whose text has two clickable ranges, each opening a
     * web page, plus agree and refuse buttons.
     */
    private void initProtocolView() {
        View protocolView = View.inflate(this, R.layout.layout_protocol, null);
        TextView tvProtocol = (TextView) protocolView.findViewById(R.id.tvProtocol);
        Button refuse = (Button) protocolView.findViewById(R.id.refuse);
        Button agree = (Button) protocolView.findViewById(R.id.agree);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(getString(R.string.text_protocol));
        ClickableSpan protocalSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebClientActivity.startFrom(visitActivity(),"服务协议","http://webview.example/#/serviceAgreement2",false);
            }
        };
        ClickableSpan protocalSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebClientActivity.startFrom(visitActivity(),"隐私条款","http://webview.example/#/privacyAgreement2",false);
            }
        };
        // The offsets are fixed character ranges into the text_protocol string, end exclusive, so
        // a change to that text needs new offsets; setSpan throws if an end passes the text
        // length.
        stringBuilder.setSpan(protocalSpan, 62, 70, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(protocalSpan2, 71, 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod, and the
        // transparent highlight removes the tap background.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
        tvProtocol.setText(stringBuilder);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before dismissing so the popup is skipped from the next start
                // on.
                SpsActions.setProtocolClick(true);
                popWindow.dismiss();
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refusing ends the process without saving the flag, so the popup shows again on
                // the next start.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(protocolView).show();
    }

    /**
     * Registers the shared receiver for connectivity and screen on/off once per instance; calling
     * it again while registered does nothing.
     */
    public void initListener() {
        if (!mReceiverTag) {
            mReceiverTag = true;
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void apkUpdate(ApkReleaseResponse.Apk apk) {
        // Only is_must equal to "1" forces the update, and any other value, null included, leaves
        // it optional.
        boolean isForce = "1".equals(apk.is_must);
        // The shown version name falls back to the numeric code, e.g. an empty version with
        // version_code 24 is shown as "24".
        String serverVersionName = TextUtils.isEmpty(apk.version) ? String.valueOf(apk.version_code) : apk.version;
        AppUpdateUtils.from(this).serverVersionCode(apk.version_code)
                .serverVersionName(serverVersionName)
                .apkPath(apk.download_link)
                .updateInfo(apk.content)
                .isForce(isForce)
                .update();
        // Independent of the prompt above, an apk file already present under this fixed name in
        // external storage opens the system installer.
        if (new File(Environment.getExternalStorageDirectory(), "com.xiaohe.hopeart_2410.apk").exists()) {
            installApk(this);
        }
    }

    /**
     * Opens the package installer for the apk at the fixed external-storage path, using a
     * FileProvider content URI with a read grant on Android N and later, because file URIs passed
     * to other apps are refused there, and a plain file URI on older releases.
     */
    protected void installApk(Activity context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".appfileprovider" and must match the
            // provider declared for the app.
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".appfileprovider", new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.xiaohe.hopeart_2410.apk")), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            intent.setDataAndType(Uri.parse("file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.xiaohe.hopeart_2410.apk"),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    //请求定位权限
    private void requestLocationPermissions() {
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.MAIN_PERMISSIONS)
                .requestCode(6)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionDispatcher, which calls the method annotated as granted or
        // denied for the matching request code.
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 6)
    public void onLocationPermissionGranted() {
        // This activity is passed as the LocationImpl callback, so a located address arrives in
        // LocationSucess.
        new LocalManager(this, this).getLocation();
    }

    //定位成功
    @Override
    public void LocationSucess(Address adress) {
        // The coordinates logged here are the ones stored in SpsActions, not values from the
        // address.
        LogUtils.tag("LogUtils").d("LocationSucess获取城市名：" + adress.getAdminArea() + ",lat:" + SpsActions.lat() + ",lng:" + SpsActions.lng());
        // Posting a present status lets subscribers refresh once a location is known, the same
        // event the screen-on broadcast sends.
        RxBus.post(new UserPresentStatusChangedEvent(true));
    }

    //定位权限被拒绝
    @PermissionDenied(requestCode = 6)
    public void onLocationPermissionDenied(String per) {
        toastMsg(R.string.toast_error_location_permission_denied);
        // Zero coordinates are saved so later readers of SpsActions get a defined value when
        // location is not allowed.
        SpsActions.saveLngLat(0.0, 0.0);
    }

    /**
     * Asks the presenter for student status and release info; the results come back through the
     * MainView methods below.
     */
    public void initAdvert() {
        _presenter.getStudentStatus();
        _presenter.getAppReleaseVersion();
    }

    private void checkNetworkAvailable() {
        if (!Utils.isNetworkConnected(this)) {
            toastMsg(R.string.error_netwrok);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pushToAttendance(intent);
        // A missing tab extra keeps the current tab, which is the case for push intents carrying
        // only a message map.
        int pageIndex = intent.getIntExtra("MAIN_PAGE_INDEX", currentFragmentPosition);
        // Index 0 also performs a click on the nav bar's home tab, and to() then switches again
        // and checks the home tab when the index is HOME_PAGE.
        if (pageIndex == 0) {
            navBar.homePagePerformClick();
            switchFragment(pageIndex);
        }
        to(pageIndex);
        boolean kicked = intent.getBooleanExtra("BE_KICKED", false);
        if (kicked) {
            ReLoginHandler.displayReLoginDialog(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-shows the remembered tab only after the adapter exists, which depends on the first
        // layout pass in onViewCreated.
        if (mainAdapter != null)
            to(currentFragmentPosition);
        if (RenteToParent.hasLogined()) {
            // The observer is created once and reused, adding each unread count to MessageEvent
            // and posting an event that lights the nav badge.
            if (observer == null)
                observer = new IUnReadMessageObserver() {
                    @Override
                    public void onCountChanged(int count) {
                        MessageEvent.addConversationNum(count);
                        RxBus.post(new MessageEvent());
                    }
                };
            RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RongIM.getInstance().getCurrentConnectionStatus();
            // When the IM client is not connected, a fresh token is requested through the
            // presenter and the observer is attached for group and private conversations.
            if (!connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
                _presenter.getRongToken();
                RongIM.getInstance().addUnReadMessageCountChangedObserver(observer,
                        Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE);
            }

        }

    }

    /**
     * Switches the tab and, for the home page only, also marks the nav bar's home tab as checked.
     */
    @Override
    public void to(int position) {
        switchFragment(position);
        if (position == MainAdapter.HOME_PAGE)
            navBar.setHomePageChecked();
    }

    /**
     * Drives the adapter's instantiateItem, setPrimaryItem and finishUpdate cycle by hand against
     * the FrameLayout, as a pager would, so the chosen fragment is attached and made primary;
     * finishUpdate lets the adapter apply the changes started by instantiateItem. With no adapter
     * yet only the position is stored.
     */
    private void switchFragment(int position) {
        currentFragmentPosition = position;
        if (mainAdapter != null) {
            Fragment fragment = (Fragment) mainAdapter.instantiateItem(container, position);
            mainAdapter.setPrimaryItem(container, position, fragment);
            mainAdapter.finishUpdate(container);
            this.currentFragment = fragment;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A web fragment that can still go back uses the key for its own history, and only
            // otherwise does the exit check run.
            if (currentFragment instanceof WebViewController && ((WebViewController) currentFragment).shouldBack()) {
                ((WebViewController) currentFragment).goBack();
                return true;
            } else {
                long time = System.currentTimeMillis();
                // Two presses less than 1000 ms apart exit: a press at 5000 ms shows the hint, one
                // at 5600 ms (600 ms later) exits, while one at 6200 ms (1200 ms later) shows the
                // hint again and restarts the window.
                if (lastClickTime == 0 || time - lastClickTime >= 1000) {
                    toastMsg(R.string.one_more_clicking_to_exit);
                    lastClickTime = time;
                    return true;
                } else {
                    // Exiting finishes this screen, unregisters the re-login handler and closes
                    // every activity tracked by Activities, then the key still falls through to
                    // super.
                    finish();
                    ReLoginHandler.unregister();
                    Activities.getInstance().clearAll();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the tab saved in onSaveInstanceState, defaulting to 0 when the key is missing;
        // it is shown by the next to() call.
        currentFragmentPosition = savedInstanceState.getInt("currentPosition", 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentPosition", currentFragmentPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);

    }

    @Override
    public void provideAdvertDetails(AdvertResponse request) {
        // The advert list is handed to a background DownLoaderAsyncTask, and the task reference is
        // kept in a field.
        List<AdvPojo> advs = request.result.data;
        downLoaderAsyncTask = new DownLoaderAsyncTask();
        downLoaderAsyncTask.execute(advs);
    }

    @Override
    public void changeNetType() {
        // Closes the app the same way as the double back press: this screen, the re-login handler
        // and every tracked activity.
        finish();
        ReLoginHandler.unregister();
        Activities.getInstance().clearAll();
    }

    @Override
    public void displayAdDialog(List<AdInfo> adInfos) {
        // An empty list shows no dialog at all.
        if (adInfos.isEmpty()) return;
        final AdManager adManager = new AdManager(visitActivity(), adInfos);
        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo advInfo) {
                // A tap on an ad with an empty URL does nothing and the dialog stays open; one
                // with a URL opens it in a web screen and closes the dialog.
                if (!TextUtils.isEmpty(advInfo.getUrl())) {
                    FrameWebActivity.startFrom(visitActivity(), advInfo.getUrl());
                    adManager.dismissAdDialog();
                }

            }
        }).setPadding(100).setWidthPerHeight(0.6f).showAdDialog(-11);
    }

    @Override
    public void messageNum(String coursenum, int gouwunum) {
        // The integer argument is stored in MessageEvent.coursenum, and the string argument feeds
        // the push count.
        MessageEvent.coursenum = gouwunum;
        // Only a numeric string updates the push count and posts a MessageEvent; null or
        // non-numeric input leaves MessageEvent.num unchanged and posts nothing.
        if (coursenum != null) {
            try {
                MessageEvent.num = Integer.valueOf(coursenum);
                MessageEvent.addPushNum(MessageEvent.num);
                RxBus.post(new MessageEvent());
            } catch (Exception e) {

            }

        }
    }

    @Override
    protected void protectApp() {
        // Starts FiringActivity through LauncherManager's launchThenExit.
        LauncherManager.launcher.launchThenExit(visitActivity(), FiringActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each resource taken on by this screen is let go here: the location listener, the unread
        // observer, the shared receiver if this instance registered it, and the IM connection.
        BaiDuMapSdk.removeLocatingListener(bdLocationListener);

        RongIM.getInstance().removeUnReadMessageCountChangedObserver(observer);

        if (mReceiverTag) {
            mReceiverTag = false;
            unregisterReceiver(receiver);
        }

        RongIM.getInstance().disconnect();
    }

    /**
     * Created lazily in onResume once the user is logged in, and removed from RongIM in onDestroy.
     */
    private IUnReadMessageObserver observer;

}
