/*
 * A two-step password reset. In the first step the phone and SMS code fields are shown: the code
 * sender asks the presenter to send a code and shows a countdown through startSeconds and
 * stopSeconds, and commit asks the presenter to verify the code. The presenter then calls
 * nextStep, which hides the code step, shows the password step and relabels the button. Commit
 * then requires both password fields to match and calls setting with the phone, code, password and
 * the sms_key the presenter supplied through providerSmsKey.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.presenter.SettingPwdPresenter;
import com.renteto.parents.x.ui.enter.view.SettingPwdView;
import com.renteto.parents.x.widget.SecondsView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class HopeArtSetPwdActivity extends BaseMvpActivity<SettingPwdView,SettingPwdPresenter> implements SettingPwdView {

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
    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.setPwdView)
    LinearLayout setPwdView;
    @Bind(R.id.phoneCodeView)
    LinearLayout phoneCodeView;
    @Bind(R.id.confirmPassword)
    XEditText confirmPassword;
    /**
     * Read from the intent in onViewCreated. It is null when no arguments extra was given.
     */
    private SettingPwdActivity.Arguments arguments;
    /**
     * Stays null until the presenter calls providerSmsKey. Whatever value it has at final submit
     * is sent to setting.
     */
    private String sms_key;

    /**
     * Stores the login target under "LOGIN_TARGET", which getTarget reads back.
     */
    public static void startFrom(Activity fragment, LoginActivity.Target target) {
        Intent intent = new Intent(fragment, HopeArtSetPwdActivity.class);
        intent.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(fragment, intent);
    }

    /**
     * Puts an Arguments holding the title and the phone number from RenteToParent under
     * "PARCELABLE_ARGUMENTS". The constructor takes the title first, then the phone.
     */
    public static void startFrom(Activity activity, String title) {
        Intent intent = new Intent(activity, HopeArtSetPwdActivity.class);
        intent.putExtra("PARCELABLE_ARGUMENTS", new Arguments(title, RenteToParent.phone()));
        LauncherManager.launcher.launch(activity, intent);

    }

    @Override
    public void fillContentInDebugMode(String content) {

    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    protected SettingPwdPresenter createPresenter() {
        return new SettingPwdPresenter();
    }

    @Override
    protected void onViewCreated() {
        // When the extra is present with a non-empty phone, the phone field is filled and
        // disabled, so the code is sent for that number only.
        arguments = (SettingPwdActivity.Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        if (arguments!=null && !TextUtils.isEmpty(arguments.phone)){
            phone.setText(arguments.phone);
            phone.setEnabled(false);
        }
        // Each tap on the sender, taking the first in any one-second window, asks for a code for
        // the phone number as currently typed.
        _presenter.addSubscription(RxView.clicks(verifyCodeSender).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                _presenter.getVerificationCode(phone.getNonSeparatorText());
            }
        }));
        _presenter.addSubscription(RxView.clicks(commit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The visibility of the code section is the only record of which step the screen
                // is on: visible means the code still has to be verified.
                if (phoneCodeView.getVisibility()==View.VISIBLE){
                    _presenter.verification(phone.getNonSeparatorText(), verifyCode.getNonSeparatorText());
                }else {
                    // Nothing is sent unless the confirmation equals the password. For example,
                    // "abc123" against "abc12" only shows the toast.
                    if (confirmPassword.getNonSeparatorText().equals(password.getNonSeparatorText())){
                        _presenter.setting(phone.getNonSeparatorText(),
                                verifyCode.getNonSeparatorText(),
                                password.getNonSeparatorText(),
                                sms_key);
                    }else {
                        toastMsg("请确认密码是否一致");
                    }
                }
            }
        }));

        _presenter.addSubscription(RxView.clicks(tvBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        }));

        // Posting the call delays the focus request until the view has been attached to the
        // window.
        verifyCode.post(new Runnable() {
            @Override
            public void run() {
                verifyCode.requestFocus();
            }
        });
    }

    @Override
    public void nextStep() {
        // Called by the presenter after verification. After this, commit sends the new password
        // instead of verifying again.
        phoneCodeView.setVisibility(View.GONE);
        setPwdView.setVisibility(View.VISIBLE);
        commit.setText("提交");
    }

    public void setIconView(TextView  textView,int id){
        Drawable drawable= getResources().getDrawable(id);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size. The icon goes on the left side.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable,null,null,null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    public void providerSmsKey(String sms_key) {
        // Keeps the key returned with the code so the final setting call can send it back.
        this.sms_key = sms_key;
    }

    @Override
    public LoginActivity.Target getTarget() {
        return (LoginActivity.Target) getIntent().getParcelableExtra("LOGIN_TARGET");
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
        // Stops the countdown before the screen goes away so the sender does not keep ticking.
        stopSeconds();
        super.onDestroy();
    }

    /**
     * Serializable so it can travel in an intent extra. The constructor takes the title first,
     * while the fields are declared phone first.
     */
    public static class Arguments implements Serializable{
        public String phone;
        public String title;

        public Arguments(String title,String phone) {

            this.title=title;
            this.phone = phone;
        }
    }
}
