/*
 * Shows a phone-and-password sign-in screen and wires its controls to the presenter and to other
 * screens. onViewCreated pre-fills the phone from saved preferences, styles the login button, and
 * subscribes to clicks on the forgot-password link, the sign-up notice, the service agreement, the
 * privacy terms and the login button. The login target arrives in the launching Intent under
 * "LOGIN_TARGET", is exposed through getTarget, and is forwarded unchanged to SettingPwdActivity
 * when the password is forgotten.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.dao.User;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.presenter.PwdLoginPresenter;
import com.renteto.parents.x.ui.enter.view.PwdLoginView;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.widget.svgText.VectorCompatTextView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Acts both as the activity and as the PwdLoginView bound to PwdLoginPresenter through
 * BaseMvpActivity's type parameters.
 */
public class PwdLoginActivity extends BaseMvpActivity<PwdLoginView, PwdLoginPresenter> implements PwdLoginView {

    /**
     * Also returned by host() as this screen's name.
     */
    public static final String TAG = "PwdLoginActivity";

    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.phone)
    XEditText phone;
    @Bind(R.id.ic_login_phone_svg)
    VectorCompatTextView ic_login_phone_svg;
    @Bind(R.id.password)
    XEditText password;
    @Bind(R.id.ic_pwd_svg)
    VectorCompatTextView ic_pwd_svg;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.serviceTips)
    LinearLayout serviceTips;
    @Bind(R.id.tv_service_agreement)
    TextView tv_service_agreement;

    @Bind(R.id.tv_privacy_protocol)
    TextView tv_privacy_protocol;

    /**
     * Both startFrom variants store the target under "LOGIN_TARGET", the key getTarget reads;
     * changing one key without the other makes getTarget return null.
     */
    public static void startFrom(Fragment fragment, LoginActivity.Target target) {
        Intent starter = new Intent(fragment.getActivity(), PwdLoginActivity.class);
        starter.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(fragment, starter);
    }

    public static void startFrom(Activity activity, LoginActivity.Target target) {
        Intent starter = new Intent(activity, PwdLoginActivity.class);
        starter.putExtra("LOGIN_TARGET", target);
        LauncherManager.launcher.launch(activity, starter);
    }

    @Override
    protected PwdLoginPresenter createPresenter() {
        return new PwdLoginPresenter();
    }

    /**
     * Puts the drawable on the left of the text. setCompoundDrawables uses the drawable's bounds
     * as they are, so the bounds are set to its minimum size first; without them it has zero size.
     */
    public void setIconView(TextView textView, int iconId){
        Drawable drawable = getResources().getDrawable(iconId);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable,null, null, null);
    }

    @Override
    protected void onViewCreated() {
        // Pre-fills the last saved login phone so only the password needs typing.
        phone.setText(SpsActions.getLoginPhone());
        ic_pwd_svg.setTextColor(ContextCompat.getColor(this, R.color.themeColor));
        ic_login_phone_svg.setTextColor(ContextCompat.getColor(this, R.color.themeColor));

        // The sign-up notice row starts hidden, so its click subscription below only fires if the
        // row is made visible again.
        serviceTips.setVisibility(View.GONE);
        //toolbar
        {
            toolbar.setNavigationIcon(R.mipmap.back);
        }

        // The pressed state is added before the empty state set because StateListDrawable uses the
        // first matching entry and the empty set matches every state; in the reverse order the
        // pressed drawable would never show. Corners are 8dp converted to pixels by
        // DisplayUtil.dip2px.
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
        login.setBackgroundDrawable(listDrawable);

        //forgetPassword
        {
            addViewSubscription(RxView.clicks(findViewById(R.id.forgetPassword))
                    .compose(RxExt.<Void>clickThrottle())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Passes this screen's target on, so SettingPwdActivity's getTarget
                            // returns the same value.
                            SettingPwdActivity.startFrom(PwdLoginActivity.this,getTarget());
                        }
                    }));
        }

        // 报名项目服务提示
        {
            addViewSubscription(RxView.clicks(serviceTips)
                    .compose(RxExt.<Void>clickThrottle())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The page address is Api.SHARE_DOMAIN followed by
                            // Articles/serviceagreement?id= and the project id; for example, a
                            // project id of 12 ends the URL with serviceagreement?id=12.
                            WebClientActivity.startFrom(visitActivity(), "报名须知", Api.SHARE_DOMAIN + "Articles/serviceagreement?id=" + ApiConfig.getProjectId(), false);
                        }
                    }));
        }

        // 服务协议：
        {
            addViewSubscription(RxView.clicks(findViewById(R.id.tv_service_agreement))
                    .compose(RxExt.<Void>clickThrottle())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Concatenating with an empty string turns a null result from
                            // buildClassCircleUrl into the text "null" rather than a null
                            // reference; the privacy handler below does the same.
                            String url = "" + HybridUtils.buildClassCircleUrl("view/PrivacyPolicy/serviceProtocol.html", null);
                            Log.d("serviceProtocol",url);

                            WebClientActivity.startFrom(visitActivity(), "服务协议",url ,false);
                        }
                    }));
        }

        // 隐私条款：
        {
            addViewSubscription(RxView.clicks(findViewById(R.id.tv_privacy_protocol))
                    .compose(RxExt.<Void>clickThrottle())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            String url = "" + HybridUtils.buildClassCircleUrl("view/PrivacyPolicy/privateProtocol.html", null);
                            Log.d("privateProtocol",url);

                            WebClientActivity.startFrom(visitActivity(), "隐私条款",url ,false);
                        }
                    }));
        }

        //login
        {
            // throttleFirst passes the first click and drops any other click within one second;
            // for example, taps at 0 ms and 400 ms send a single login request. This subscription
            // is registered with the presenter rather than through addViewSubscription like the
            // links above.
            _presenter.addSubscription(RxView.clicks(login)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Login goes ahead only when the agreement checkbox is ticked;
                            // otherwise a toast asks for it and nothing is sent. Phone and
                            // password are passed without separators.
                            if (checkbox.isChecked()) {
                                _presenter.loginByPwd(phone.getNonSeparatorText(), password.getNonSeparatorText());
                            } else {
                                PwdLoginActivity.this.toastMsg(R.string.agreement_checked);
                            }
                        }
                    }));
        }
    }

    @Override
    public LoginActivity.Target getTarget() {
        // Returns null when the Intent carries no "LOGIN_TARGET" extra.
        return getIntent().getParcelableExtra("LOGIN_TARGET");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void deleteEntity(User user) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login;
    }

    @Override
    public String host() {
        return TAG;
    }
}
