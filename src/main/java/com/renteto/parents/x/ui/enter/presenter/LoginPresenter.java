/*
 * Runs sign-in by SMS code for a LoginView. getVerificationCode checks the phone, requests a code
 * and keeps the returned sms_key in a field. loginByVerificationCode later sends the phone, that
 * key and the typed code to the login endpoint. For each login response, doOnNext first saves
 * brand, campus, student and token when status is true. The observer then stores the parent, posts
 * LoginEvent, sets the push alias and sends the user either to a child-profile check or to the
 * next screen. A code must be fetched before login, and registerObservers adds RxBus listeners
 * that finish the activity or pass entities to deleteEntity.
 */
package com.renteto.parents.x.ui.enter.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.DataBaseUpdateEvent;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.LoginEvent;
import com.renteto.parents.x.student.ui.EditOneChildActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.view.LoginView;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.utils.JPushUtil;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * SMS key from the latest successful code request. It is null until one arrives, and each new
     * request overwrites it, so login sends the key of the most recent code.
     */
    private String key;
    //验证码登录
    public static final String identifyCode = "2";

    @Override
    protected void registerObservers() {
        super.registerObservers();

        // Finishes the hosting activity only while a view is attached and the event's host equals
        // this view's host(). Because of the && order, getView() is not touched when no view is
        // attached.
        addSubscription(RxBus.toObservable(FinishEvent.class).subscribe(new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent finishEvent) {
                //finish
                if (isViewAttaching() && finishEvent.host.equals(getView().host())) {
                    getView().visitActivity().finish();
                }
            }
        }));

        // Hands each DataBaseUpdateEvent's updateEntity to the view's deleteEntity, again only
        // while a view is attached.
        addSubscription(RxBus.toObservable(DataBaseUpdateEvent.class).subscribe(new Action1<DataBaseUpdateEvent>() {
            @Override
            public void call(DataBaseUpdateEvent eventDataBase) {
                if(isViewAttaching()){
                    getView().deleteEntity(eventDataBase.updateEntity);
                }
            }
        }));
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode(final String phone) {
        // Checks run before any dialog or request. A phone that fails Utils.isRightPhone gets the
        // empty-phone toast if it is null or empty and the format toast otherwise, and the method
        // returns.
        if (!Utils.isRightPhone(phone)) {
            if (TextUtils.isEmpty(phone)) {
                getView().toastMsg(R.string.toast_empty_phone);
            } else {
                getView().toastMsg(R.string.toast_error_phone);
            }
            return;
        }
        getView().processingDialog(R.string.toast_getting);

        addSubscription(RequestClient.
                getVerificationCode(new VerificationCodeParams.Builder().phone(phone).build()).
                subscribe(new SimpleResponseObserver<VerificationCodeResponse>() {
                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                    }

                    @Override
                    public void onResponse(VerificationCodeResponse model) {
                        // Storing the key here links the two calls, because
                        // loginByVerificationCode reads this field. The view then starts its
                        // countdown.
                        key = model.result.sms_key;
                        getView().toastMsg(R.string.toast_verification_code_loaded);
                        getView().startSeconds();
                    }
                }));

    }

    /**
     * 验证码登录
     *
     * @param phone
     * @param verificationCode
     */
    public void loginByVerificationCode(final String phone, final String verificationCode) {
        // Same phone check as getVerificationCode. The code itself is not checked here and is sent
        // as typed, together with whatever key the field holds.
        if (!Utils.isRightPhone(phone)) {
            if (TextUtils.isEmpty(phone)) {
                getView().toastMsg(R.string.toast_empty_phone);
            } else {
                getView().toastMsg(R.string.toast_error_phone);
            }
            return;
        }
        getView().processingDialog(R.string.toast_login);

        addSubscription(RequestClient.parentLogin(new LoginParams.Builder().phone(phone).
                sms_key(key).verificationCode(verificationCode).build()).

                doOnNext(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse model) {
                        // doOnNext runs before the subscriber gets the same item. So brand id,
                        // campus, brand details, token and, if present, the student are saved
                        // before onResponse continues. Nothing is saved when status is false.
                        if (model.status) {
                            ApiConfig.setBrandId(model.result.merchant.merchant_brand_id);
                            SpsActions.saveCity(model.result.merchant.campus_name, model.result.merchant.campus_id);
                            SpsActions.saveBrand(model.result.merchant.merchant_brand_id, model.result.merchant.merchant_brand_name, model.result.merchant.logo);
                            if (model.result.student != null) {
                                SpsActions.saveStudent(model.result.student.student_id, model.result.student.student_name, model.result.student.student_avatar, model.result.student.age, model.result.student.student_num);
                            }
                            RenteToParent.setToken(model.result.token_infos);
                        }
                    }
                }).

                subscribe(new SimpleResponseObserver<LoginResponse>() {

                    @Override
                    public void onResponseStatusFail(String msg, LoginResponse response) {
                        // On a status failure the server's code_user_msg is shown as is, and this
                        // override does not call super.
                        getView().toastMsg(response.code_user_msg);
                    }

                    @Override
                    public void onResponse(LoginResponse model) {
                        // Saves the login phone through SpsActions and signs the analytics profile
                        // in with the parent's phone from the response.
                        SpsActions.setLoginPhone(phone);
                        MobclickAgent.onProfileSignIn(model.result.parent.getPhone());
                        getView().toastMsg(R.string.toast_login_success);

                        // Must run before loadOneChildren, which reads
                        // RenteToParent.getParentId().
                        RenteToParent.set(model.result.parent);
                        // Posted after RenteToParent.set, so the parent is already stored when the
                        // event goes out. The push alias then uses the parent's id.
                        RxBus.post(new LoginEvent());
                        JPushUtil.setAlias(model.result.parent.getId());
                        // Example: student null or student_name "" leads to loadOneChildren, which
                        // checks the profile; a student named "A" goes straight to stepIntoTarget.
                        if (model.result.student == null || model.result.student.student_name.equals("")) {
                            loadOneChildren();
                        } else {
                            stepIntoTarget();
                        }
                    }
                }));
    }

    /**
     * 判断信息是否完善
     */
    public void loadOneChildren() {
        // Fetches the students of the parent just stored in RenteToParent and decides whether the
        // first one must be edited before the user goes on.
        getView().processingDialog();

        addSubscription(RequestClient.getStudentList(new StudentsParams.Builder().parentId(RenteToParent.getParentId()).build()).

                subscribe(new SimpleResponseObserver<StudentsResponse>() {
                    @Override
                    public void onResponse(StudentsResponse model) {
                        Log.d("测试===========", "loginP response===" + model.result.toString());
                        // Only the first student counts. If its name or grade name is empty,
                        // EditOneChildActivity opens with it and this activity finishes; an empty
                        // list or a complete first record goes to stepIntoTarget. Example: [{name
                        // "A", grade ""}] opens the edit screen, while [] goes to stepIntoTarget.
                        if (!model.result.isEmpty() && (model.result.get(0).name.equals("") || model.result.get(0).student_school_grade_name.equals(""))) {
                            EditOneChildActivity.startFrom(getView().visitActivity(), model.result.get(0));
                            getView().visitActivity().finish();
                        } else {
                            stepIntoTarget();

                        }
                    }

                    // The three failure overrides are empty and skip super, so a failed list
                    // request shows nothing and navigates nowhere from here.
                    @Override
                    public void onResponseFail(String msg) {
                    }

                    @Override
                    public void onResponseOptionFail() {
                    }

                    @Override
                    public void onResponseStatusFail(String msg, String code) {
                    }
                }));
    }

    /**
     * 立即跳转
     */
    private void stepIntoTarget() {
        // A Target from the view takes priority: its class is launched with its arguments under
        // "PARCELABLE_ARGUMENTS" through launchExit. Without a Target, push is initialised and
        // MainActivity is launched through launchThenExit, so push setup happens only on that
        // default path.
        LoginActivity.Target target = getView().getTarget();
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
