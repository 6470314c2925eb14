/*
 * Logs a parent in with a token, stores what the server returns and routes to the next screen.
 * Response data is saved in doOnNext, so brand, city, student and token are in place before
 * onResponse sets the parent, sets the push alias, posts LoginEvent and routes. The presenter also
 * finishes its own activity when a FinishEvent names its view's host. stepIntoTarget posts such an
 * event for "LoginActivity" so that login screens close once the user moves on.
 */
package com.renteto.parents.x.ui.enter.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.LoginEvent;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.view.LoginChangeView;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.utils.JPushUtil;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

public class LoginChangePresenter extends BasePresenter<LoginChangeView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Held through addSubscription next to the base class's subscriptions. An event closes the
        // activity only while the view is attached and the host strings match exactly.
        addSubscription(RxBus.toObservable(FinishEvent.class).subscribe(new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent event) {
                if (isViewAttaching() && event.host.equals(getView().host())) {
                    getView().visitActivity().finish();
                }
            }
        }));
    }

    public void loginByToken(String token) {
        // A null or empty token shows a toast and sends no request.
        if (TextUtils.isEmpty(token)) {
            getView().toastMsg(R.string.toast_empty_token);
            return;
        }
        // The dialog is shown before the request starts.
        getView().processingDialog(R.string.toast_login);
        addSubscription(RequestClient.parentLogin(new LoginParams.Builder().alToken(token).type("3").build())
                .doOnNext(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse response) {
                        // Nothing is stored when status is false. The brand id goes to ApiConfig
                        // before the local saves, and the student record is saved only when the
                        // response carries one.
                        if (response.status) {
                            ApiConfig.setBrandId(response.result.merchant.merchant_brand_id);
                            SpsActions.saveCity(response.result.merchant.campus_name, response.result.merchant.campus_id);
                            SpsActions.saveBrand(response.result.merchant.merchant_brand_id, response.result.merchant.merchant_brand_name, response.result.merchant.logo);
                            if (response.result.student != null) {
                                SpsActions.saveStudent(response.result.student.student_id, response.result.student.student_name, response.result.student.student_avatar, response.result.student.age, response.result.student.student_num);
                            }
                            RenteToParent.setToken(response.result.token_infos);
                        }
                    }
                })
                .subscribe(new SimpleResponseObserver<LoginResponse>() {
                    @Override
                    public void onResponse(LoginResponse response) {
                        // Analytics sign-in uses the parent's phone, and the push alias uses the
                        // parent's id.
                        MobclickAgent.onProfileSignIn(response.result.parent.getPhone());
                        getView().toastMsg(R.string.toast_login_success);
                        RenteToParent.set(response.result.parent);
                        JPushUtil.setAlias(response.result.parent.getId());
                        RxBus.post(new LoginEvent());
                        Log.d("测试===========","loginChangeP response student==="+response.result.student);
                        // Without a student, only the add-child screen is started; no FinishEvent
                        // is posted and the current screen is not finished here.
                        if (response.result.student == null) {
                            AddChildActivity.startFrom(getView().visitActivity(), true);
                        } else {
                            stepIntoTarget();
                        }
                    }
                }));
    }

    private void stepIntoTarget() {
        // Posted before launching, so any presenter whose view reports the host "LoginActivity"
        // finishes its screen through the handler set up in registerObservers.
        RxBus.post(new FinishEvent("LoginActivity"));
        LoginActivity.Target target = getView().getTarget();
        // A target from the view is launched with its arguments under "PARCELABLE_ARGUMENTS" using
        // launchExit. Without one, push is set up and the main screen opened, as in
        // FiringPresenter's final step.
        if (target != null) {
            Intent intent = new Intent(getView().visitActivity(), target.target);
            intent.putExtra("PARCELABLE_ARGUMENTS", target.arguments);
            LauncherManager.launcher.launchExit(getView().visitActivity(), intent);
        } else {
            Initialize.initPush(ParentApplication.getContext());
            LauncherManager.launcher.launchThenExit(getView().visitActivity(), MainActivity.class);
        }
    }

}
