/*
 * Shows the SMS-code login form. onViewCreated finds the views by id, fills in the saved phone
 * number, and subscribes throttled click streams for the two policy pages, the switch to password
 * login, the code request and the login. The two actions pass the current field text to
 * LoginPresenter, which calls back through the LoginView methods here; startSeconds and
 * stopSeconds run the countdown on the code button. The login target arrives as a Parcelable
 * extra, is read on demand by getTarget, and is handed on unchanged to the password screen. Target
 * packs a class and its arguments as two serializables.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.CheckBox;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.presenter.LoginPresenter;
import com.renteto.parents.x.ui.enter.view.LoginView;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Login by phone number and SMS code (login type "1"). It shares the code login layout; the
 * password link hands the same target on to PwdLoginActivity. Its host is TAG, the name that the
 * login presenters post in a FinishEvent once a login elsewhere succeeded.
 */
public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {

    public static final String TAG = "LoginActivity";

    /**
     * These fields are assigned by findViewById in onViewCreated, not by a binder, so they stay
     * null until that method has run.
     */
    XEditText phone;
    XEditText verifyCode;
    SecondsView verifyCodeSender;
    Button login;
    CheckBox checkbox;

    /**
     * The target (null: the main screen after login) travels under "LOGIN_TARGET".
     */
    public static void startFrom(Activity activity, Target target) {
        // The Target goes in as a Parcelable and is rebuilt through Target.CREATOR when getTarget
        // reads it; a null target reads back as null. The intent is started through
        // LauncherManager.launcher rather than startActivity.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(activity, intent);
    }

    /**
     * The fragment must be attached, because its activity is the intent's context; launching goes
     * through the fragment variant of the launcher.
     */
    public static void startFrom(Fragment fragment, Target target) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(fragment, intent);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_login;
    }

    @Override
    protected void onViewCreated() {
        phone = (XEditText) findViewById(R.id.phone);
        verifyCode = (XEditText) findViewById(R.id.verifyCode);
        verifyCodeSender = (SecondsView) findViewById(R.id.verifyCodeSender);
        login = (Button) findViewById(R.id.login);
        checkbox = (CheckBox) findViewById(R.id.checkbox);

        phone.setText(SpsActions.getLoginPhone());
        // Sets the text color the code button uses once its countdown has finished.
        verifyCodeSender.setCountDownDoneTextColor(ContextCompat.getColor(this, R.color.themeColor));

        // 服务协议 / 隐私条款
        addViewSubscription(RxView.clicks(findViewById(R.id.tv_service_agreement))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        WebClientActivity.startFrom(visitActivity(), "服务协议", HybridUtils.buildClassCircleUrl("view/PrivacyPolicy/serviceProtocol.html", null), false);
                    }
                }));
        addViewSubscription(RxView.clicks(findViewById(R.id.tv_privacy_protocol))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        WebClientActivity.startFrom(visitActivity(), "隐私条款", HybridUtils.buildClassCircleUrl("view/PrivacyPolicy/privateProtocol.html", null), false);
                    }
                }));
        //去密码登录
        addViewSubscription(RxView.clicks(findViewById(R.id.tvPswLoginCode))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Forwards the same target, possibly null, so the password screen gets the
                        // same destination this screen was given.
                        PwdLoginActivity.startFrom(LoginActivity.this, getTarget());
                    }
                }));

        // The code and login buttons are registered on the presenter and use throttleFirst: after
        // a tap, further taps within one second are dropped, so a double tap sends one request.
        // The links above go through addViewSubscription and RxExt.clickThrottle instead.
        _presenter.addSubscription(RxView.clicks(verifyCodeSender)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Sends the number as returned by getNonSeparatorText, not the text as
                        // displayed.
                        _presenter.getVerificationCode(phone.getNonSeparatorText());
                    }
                }));
        _presenter.addSubscription(RxView.clicks(login)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Nothing is sent until the agreement is ticked.
                        if (checkbox.isChecked()) {
                            // Phone and code are read at tap time, so edits made after a code
                            // request still count.
                            _presenter.loginByVerificationCode(phone.getNonSeparatorText(), verifyCode.getNonSeparatorText());
                        } else {
                            toastMsg(R.string.agreement_checked);
                        }
                    }
                }));
    }

    @Override
    public Target getTarget() {
        // Null when started without a target.
        return getIntent().getParcelableExtra("LOGIN_TARGET");
    }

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
        // verifyCodeSender is assigned only in onViewCreated, so this check keeps a destroy that
        // happens before then from calling stop on null. The countdown is stopped before
        // super.onDestroy runs.
        if (verifyCodeSender != null) {
            stopSeconds();
        }
        super.onDestroy();
    }

    /**
     * This LoginView callback is left empty on this screen, as is fillContentInDebugMode below.
     */
    @Override
    public void deleteEntity(User user) {
    }

    @Override
    public void fillContentInDebugMode(String content) {
    }

    @Override
    public String host() {
        return TAG;
    }

    /**
     * Where to go once logged in: the activity class, started with arguments under
     * "PARCELABLE_ARGUMENTS". Both fields are written as serializables, read back in that order.
     */
    public static class Target<T extends Serializable> implements Parcelable {

        public Class<? extends AppCompatActivity> target;
        public T arguments;

        public Target() {
        }

        /**
         * Reads target first, then arguments, matching writeToParcel; changing the order on one
         * side only would put the wrong object in each field. Both casts are unchecked.
         */
        protected Target(Parcel in) {
            this.target = (Class<? extends AppCompatActivity>) in.readSerializable();
            this.arguments = (T) in.readSerializable();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(this.target);
            dest.writeSerializable(this.arguments);
        }

        /**
         * Parcelable needs this static CREATOR; getParcelableExtra uses it to rebuild the Target
         * through the protected Parcel constructor.
         */
        public static final Creator<Target> CREATOR = new Creator<Target>() {
            @Override
            public Target createFromParcel(Parcel source) {
                return new Target(source);
            }

            @Override
            public Target[] newArray(int size) {
                return new Target[size];
            }
        };
    }
}
