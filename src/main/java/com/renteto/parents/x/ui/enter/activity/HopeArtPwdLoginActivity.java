/*
 * A password login screen. It fills in the phone number from the stored login phone and wires
 * throttled clicks that open the forgot-password screen, switch to code login, or show web pages
 * for the notice, service agreement and privacy terms. Login only goes ahead when the agreement
 * box is checked. It then asks the presenter to log in with phone and password and requests
 * permissions with request code 6. PermissionDispatcher routes the result to the annotated
 * methods: a grant starts a LocalManager lookup that ends in LocationSucess, and a denial stores
 * zero coordinates. The login target sent by startFrom is read back by getTarget and handed on to
 * the next screens.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.dao.User;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.UserPresentStatusChangedEvent;
import com.renteto.parents.x.ui.enter.presenter.PwdLoginPresenter;
import com.renteto.parents.x.ui.enter.view.PwdLoginView;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.svgText.VectorCompatTextView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.LocalManager;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class HopeArtPwdLoginActivity extends BaseMvpActivity<PwdLoginView, PwdLoginPresenter> implements PwdLoginView, LocalManager.LocationImpl  {
    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.password)
    XEditText password;

    @Bind(R.id.login)
    Button login;
    @Bind(R.id.serviceTips)
    LinearLayout serviceTips;

    /**
     * Used both as the value returned by host and as the tag for location log lines.
     */
    public static final String TAG="HopeArtPwdLoginActivity";
    @Bind(R.id.ic_login_phone)
    VectorCompatTextView ic_login_phone;
    @Bind(R.id.ic_pwd)
    VectorCompatTextView ic_pwd;
    @Bind(R.id.tv_service_agreement)
    TextView tv_service_agreement;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.tv_privacy_protocol)
    TextView tv_privacy_protocol;

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    /**
     * Uses the fragment's activity as the context but launches through the fragment. The target is
     * stored under the "LOGIN_TARGET" extra, and getTarget reads that same key back.
     */
    public static void startFrom(Fragment fragment, LoginActivity.Target target) {
        Intent intent = new Intent(fragment.getActivity(), HopeArtPwdLoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(fragment, intent);
    }

    /**
     * Activity version of the launcher above. It uses the same "LOGIN_TARGET" extra key, which
     * must stay in step with getTarget.
     */
    public static void startFrom(Activity fragment, LoginActivity.Target target) {
        Intent intent = new Intent(fragment, HopeArtPwdLoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(fragment, intent);
    }

    @Override
    protected PwdLoginPresenter createPresenter() {
        return new PwdLoginPresenter();
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Sets the window's fullscreen flag in the hook that runs before the content view is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onViewCreated() {
        // Fills in the phone number last saved by SpsActions, so a returning user only needs to
        // type the password.
        phone.setText(SpsActions.getLoginPhone());
        // The notice link starts hidden. Its click subscription below is still registered.
        serviceTips.setVisibility(View.GONE);
        // Opens the forgot-password screen and passes this screen's target along. This screen
        // stays open underneath.
        addViewSubscription(RxView.clicks(findViewById(R.id.forgetPassword)).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                HopeArtSetPwdActivity.startFrom(HopeArtPwdLoginActivity.this,HopeArtPwdLoginActivity.this.getTarget());
            }
        }));

        addViewSubscription(RxView.clicks(findViewById(R.id.tvLoginCode)).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Switches to code login with the same target. finish removes this screen so the
                // two login screens do not pile up.
                HopeArtLoginActivity.startFrom(HopeArtPwdLoginActivity.this,HopeArtPwdLoginActivity.this.getTarget());
                finish();
            }
        }));

        addViewSubscription(RxView.clicks(serviceTips).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The notice page URL is built from the share domain plus the current project id.
                WebClientActivity.startFrom(visitActivity(), "报名须知", Api.SHARE_DOMAIN + "Articles/serviceagreement?id=" + ApiConfig.getProjectId(), false);
            }
        }));
        addViewSubscription(RxView.clicks(findViewById(R.id.tv_service_agreement)).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WebClientActivity.startFrom(visitActivity(), "服务协议", "http://webview.app.example/#/serviceAgreement2", false);
            }
        }));
        addViewSubscription(RxView.clicks(findViewById(R.id.tv_privacy_protocol)).compose(RxExt.clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WebClientActivity.startFrom(visitActivity(), "隐私条款", "http://webview.app.example/#/privacyAgreement2", false);
            }
        }));

        // Login uses throttleFirst for one second and is registered with the presenter, not
        // through RxExt.clickThrottle. Only the first click in each window counts: clicks at 0 ms
        // and 600 ms give one login call, and another click at 1200 ms gives a second.
        _presenter.addSubscription(RxView.clicks(login).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //登陆
                if (checkbox.isChecked()){
                    _presenter.loginByPwd(phone.getNonSeparatorText(), password.getNonSeparatorText());
                    // The permission request goes out right after the login call and does not wait
                    // for its result.
                    requestLocationPermissions();
                }else {
                    toastMsg(R.string.agreement_checked);
                }


            }
        }));

    }

    private void requestLocationPermissions() {
        // Request code 6 must match the PermissionGranted and PermissionDenied annotations below,
        // or neither handler runs.
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.MAIN_PERMISSIONS)
                .requestCode(6)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands every permission result to PermissionDispatcher together with this activity. This
        // is how the methods annotated with the matching request code get reached.
        PermissionDispatcher.onRequestPermissionsResult(
                HopeArtPwdLoginActivity.this, requestCode,
                permissions, grantResults);
    }

    @Override
    public String host() {
        return TAG;
    }

    @PermissionGranted(requestCode = 6)
    public void onLocationPermissionGranted() {
        // Passes this activity as both the context and the callback, so LocationSucess receives
        // the result. A new LocalManager is created on each grant.
        LocalManager localManager=new LocalManager(this,this);
        localManager.getLocation();
    }

    @Override
    public void LocationSucess(Address address) {
        // Logs the address's admin area with the latitude and longitude currently stored in
        // SpsActions.
        LogUtils.tag("LogUtils").d("LocationSucess获取城市名："+address.getAdminArea()+",lat:"+SpsActions.lat()+",lng:"+SpsActions.lng());
        // Posts a UserPresentStatusChangedEvent carrying true on RxBus for any subscribers.
        RxBus.post(new UserPresentStatusChangedEvent(true));
    }

    /**
     * 如果拒绝权限保存默认的经纬度
     */
    @PermissionDenied(requestCode = 6)
    public void onLocationPermissionDenied(String permission) {
        // Shows a toast and then stores 0.0 for both longitude and latitude. The first argument is
        // longitude, as in the listener below.
        toastMsg(R.string.toast_error_location_permission_denied);
        SpsActions.saveLngLat(0.0,0.0);
    }

    /**
     * On a non-null location it logs the city, city code and coordinates, then saves longitude and
     * latitude through SpsActions. A null location is ignored.
     */
    private BDLocationListener bdLocationListener =new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location!=null){
                Logger.BnhLogger.logger.i(TAG,"name:%s,code:%s,lng:%s,lat:%s",
                        location.getCity(),location.getCityCode(),location.getLongitude(),location.getLatitude());
                SpsActions.saveLngLat(location.getLongitude(),location.getLatitude());
            }
        }
    };

    @Override
    public LoginActivity.Target getTarget() {
        // Reads the target that startFrom put under "LOGIN_TARGET". Returns null when the screen
        // was started without that extra.
        return (LoginActivity.Target) getIntent().getParcelableExtra("LOGIN_TARGET");
    }

    @Override
    public void deleteEntity(User user) {
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_pwd_login;
    }
}
