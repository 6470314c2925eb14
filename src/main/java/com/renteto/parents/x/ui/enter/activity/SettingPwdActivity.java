/*
 * Lets the user set a password from a phone number, an SMS verification code and a password typed
 * twice. It is started either with a login target or with an Arguments object carrying a title and
 * the current phone; in the second case the phone field is filled in and locked. Clicks on the
 * code sender and the commit button are passed to SettingPwdPresenter, and the SettingPwdView
 * callbacks startSeconds and stopSeconds start and stop the countdown on verifyCodeSender.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.presenter.SettingPwdPresenter;
import com.renteto.parents.x.ui.enter.view.SettingPwdView;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SettingPwdActivity extends BaseMvpActivity<SettingPwdView,SettingPwdPresenter> implements SettingPwdView {
    /**
     * These fields stay package-visible because SettingPwdActivity$$ViewBinder assigns them
     * directly.
     */
    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.verifyCode)
    XEditText verifyCode;
    @Bind(R.id.password)
    XEditText password;
    @Bind(R.id.verifyCodeSender)
    SecondsView verifyCodeSender;
    @Bind(R.id.commit)
    Button commit;
    @Bind(R.id.confirmPassword)
    XEditText confirmPassword;

    /**
     * Stores only the target; arguments then stays null in onViewCreated, so the phone field
     * remains editable.
     */
    public static void startFrom(Activity activity, LoginActivity.Target target) {
        Intent starter = new Intent(activity, SettingPwdActivity.class);
        starter.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(activity, starter);
    }

    /**
     * This variant stores a Serializable Arguments object under "PARCELABLE_ARGUMENTS", with the
     * phone taken from RenteToParent.phone().
     */
    public static void startFrom(Activity context, String title) {
        Intent starter = new Intent(context, SettingPwdActivity.class);
        starter.putExtra("PARCELABLE_ARGUMENTS", new Arguments(title, RenteToParent.phone()));
        LauncherManager.launcher.launch(context, starter);
    }


    /**
     * Implements Serializable so it can travel as an Intent extra; onViewCreated reads it back
     * with getSerializableExtra and a cast.
     */
    public static class Arguments implements Serializable {
        public String title;
        public String phone;

        public Arguments(String title, String phone) {
            this.title = title;
            this.phone = phone;
        }
    }

    /**
     * Null when the activity was started with a login target instead of Arguments.
     */
    private Arguments arguments;


    @Override
    protected SettingPwdPresenter createPresenter() {
        return new SettingPwdPresenter();
    }

    @Override
    protected void onViewCreated() {
        arguments = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        // Only a non-empty phone is filled in and locked; a missing or empty phone leaves the
        // field editable.
        if (arguments != null && !TextUtils.isEmpty(arguments.phone)) {
            phone.setText(arguments.phone);
            phone.setEnabled(false);
        }
        // Same ordering as the login button: the pressed entry comes first because the empty state
        // set matches everything and must be last.
        StateListDrawable listDrawable = new StateListDrawable();
        GradientDrawable drawableNormal = new GradientDrawable();
        drawableNormal.setColor(ContextCompat.getColor(this, R.color.themeColor));
        drawableNormal.setShape(GradientDrawable.RECTANGLE);
        drawableNormal.setCornerRadius(DisplayUtil.dip2px(visitActivity(), 8));
        GradientDrawable drawablePressed = new GradientDrawable();
        drawablePressed.setColor(ContextCompat.getColor(this, R.color.themeColor));
        drawablePressed.setShape(GradientDrawable.RECTANGLE);
        drawablePressed.setCornerRadius(DisplayUtil.dip2px(visitActivity(), 8));
        listDrawable.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
        listDrawable.addState(new int[]{}, drawableNormal);
        commit.setBackgroundDrawable(listDrawable);

        //获取短信验证码
        {
            // Sends the phone without separators; throttleFirst keeps taps within one second to a
            // single request.
            _presenter.addSubscription(RxView.clicks(verifyCodeSender)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            _presenter.getVerificationCode(phone.getNonSeparatorText());
                        }
                    }));
        }

        //提交
        {
            _presenter.addSubscription(RxView.clicks(commit)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {


                            // The two passwords must match exactly before the presenter is called;
                            // for example, abc and abd show the mismatch toast, while two empty
                            // fields count as equal and still reach the presenter. The fourth
                            // argument passed is an empty string.
                            if(confirmPassword.getNonSeparatorText().equals(password.getNonSeparatorText())){
                                _presenter.setting(phone.getNonSeparatorText(),verifyCode.getNonSeparatorText(),password.getNonSeparatorText(),"");
                            }else{
                                SettingPwdActivity.this.toastMsg("请确认密码是否一致");
                            }
                        }
                    }));
        }
        // Posting defers the focus request to the UI message queue, so it runs after onViewCreated
        // returns instead of during setup.
        verifyCode.post(new Runnable() {
            @Override
            public void run() {
                verifyCode.requestFocus();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    public void nextStep() {

    }

    @Override
    public LoginActivity.Target getTarget() {
        // Returns null when the activity was started through the title variant, which puts no
        // "LOGIN_TARGET" extra.
        return getIntent().getParcelableExtra("LOGIN_TARGET");
    }

    @Override
    public void providerSmsKey(String smsKey) {
    }

    @Override
    public void fillContentInDebugMode(String content) {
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
        // Stops the countdown first, then lets the base class finish destruction.
        stopSeconds();
        super.onDestroy();
    }
}
