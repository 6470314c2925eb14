/*
 * Login screen that signs in with a phone number and a verification code. Clicks are turned into
 * Rx streams: the sender button requests a code for the entered number, the login button logs in
 * only when the agreement checkbox is ticked, and the two agreement links open web pages. The
 * presenter drives the countdown through startSeconds and stopSeconds and reads where to go after
 * login from the parcelable target that startFrom put in the intent. The nested Target class
 * carries a destination activity class and serializable arguments through a Parcel.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.presenter.LoginPresenter;
import com.renteto.parents.x.ui.enter.view.LoginView;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.svgText.VectorCompatTextView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class HopeArtLoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {

    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.verifyCode)
    XEditText verifyCode;
    @Bind(R.id.verifyCodeSender)
    SecondsView verifyCodeSender;
    @Bind(R.id.login)
    Button login;

    @Bind(R.id.ic_login_phone)
    VectorCompatTextView ic_login_phone;
    @Bind(R.id.ic_login_pwd)
    VectorCompatTextView ic_login_pwd;
    @Bind(R.id.tv_service_agreement)
    TextView tv_service_agreement;
    @Bind(R.id.tv_privacy_protocol)
    TextView tv_privacy_protocol;
    @Bind(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Returned by host() as this view's identifier.
     */
    public static final String TAG = "HopeArtLoginActivity";


    /**
     * Both launchers store the target under the LOGIN_TARGET key that getTarget reads back; this
     * variant builds the intent from the fragment's activity.
     */
    public static void startFrom(Fragment fragment, LoginActivity.Target target) {
        Intent intent = new Intent(fragment.getActivity(),HopeArtLoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(fragment, intent);
    }

    public static void startFrom(Activity activity, LoginActivity.Target target) {
        Intent intent = new Intent(activity,HopeArtLoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_login;
    }

    @Override
    protected void onViewCreated() {

        // The phone number saved from the last login is filled in.
        phone.setText(SpsActions.getLoginPhone());
        // Sets the text colour the countdown button uses once its countdown is done.
        verifyCodeSender.setCountDownDoneTextColor(ContextCompat.getColor(this, R.color.themeColor));
       //登录协议
        addViewSubscription(RxView.clicks(findViewById(R.id.tv_service_agreement))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        WebClientActivity.startFrom(visitActivity(),"服务协议","http://webview.portal.example/#/serviceAgreement2",false);
                    }
                }));
        addViewSubscription(RxView.clicks(findViewById(R.id.tvPswLoginCode))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                }));
        //微信登录
        addViewSubscription(RxView.clicks(findViewById(R.id.weChatLogin))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                }));
        //登录协议
        addViewSubscription(RxView.clicks(findViewById(R.id.tv_privacy_protocol))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        WebClientActivity.startFrom(visitActivity(),"隐私条款","http://webview.portal.example/#/privacyAgreement2",false);
                    }
                }));
        //去密码登录
        addViewSubscription(RxView.clicks(findViewById(R.id.tvPswLoginCode))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        HopeArtPwdLoginActivity.startFrom(HopeArtLoginActivity.this,getTarget());
                        HopeArtLoginActivity.this.finish();
                    }
                }));


        // The code and login buttons use a one-second throttleFirst, so only the first tap in each
        // second reaches the presenter; these subscriptions are held by the presenter rather than
        // the view.
        _presenter.addSubscription(RxView
                .clicks(verifyCodeSender)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        _presenter.getVerificationCode(phone.getNonSeparatorText());
                    }
                }));
        _presenter.addSubscription(RxView
                .clicks(login)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Login is blocked until the agreement box is ticked; otherwise a toast
                        // asks for it and nothing is sent.
                        if(checkbox.isChecked()){
                            _presenter.loginByVerificationCode(phone.getNonSeparatorText(),verifyCode.getNonSeparatorText());
                        }else{
                            toastMsg(R.string.agreement_checked);
                        }

                    }
                }));

    }
    /**
     * 返回目标Target
     */
    @Override
    public LoginActivity.Target getTarget() {
        // Returns null when the activity was started without a LOGIN_TARGET extra.
        Intent intent = getIntent();
        return intent.getParcelableExtra("LOGIN_TARGET");
    }

    /**
     * 开始倒计时
     */
    @Override
    public void startSeconds() {
        verifyCodeSender.start();
    }

    @Override
    public void stopSeconds() {
        verifyCodeSender.stop();
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the base class's onDestroy runs.
        stopSeconds();
        super.onDestroy();
    }
    @Override
    public void deleteEntity(User entity) {

    }

    @Override
    public void fillContentInDebugMode(String num) {

    }


    @Override
    public String host() {
        return TAG;
    }

    /**
     * Destination for after login: an activity class plus optional serializable arguments, both
     * carried across a Parcel as Serializable values.
     */
    public static class Target<T extends Serializable> implements Parcelable {

        public Class<? extends AppCompatActivity> target;
        public T arguments;

        public Target() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both fields are written in this order and read back in the same order by the Parcel
            // constructor; changing the order on one side alone would swap the values.
            dest.writeSerializable(this.target);
            dest.writeSerializable(this.arguments);
        }

        protected Target(Parcel in) {
            this.target = (Class<? extends AppCompatActivity>) in.readSerializable();
            this.arguments = (T) in.readSerializable();
        }

        /**
         * Parcels are rebuilt as LoginActivity.Target, the type that the launchers and getTarget
         * use.
         */
        public static final Creator<LoginActivity.Target> CREATOR = new Creator<LoginActivity.Target>() {
            @Override
            public LoginActivity.Target createFromParcel(Parcel source) {
                return new LoginActivity.Target(source);
            }

            @Override
            public LoginActivity.Target[] newArray(int size) {
                return new LoginActivity.Target[size];
            }
        };
    }


}
