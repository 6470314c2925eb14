/*
 * Runs password sign-in for a PwdLoginView. loginByPwd checks the phone and password locally and
 * sends them to the login endpoint. When status is true, doOnNext saves brand, campus, student and
 * token before onResponse stores the parent, sets the push alias, posts LoginEvent and moves on.
 * Routing matches the SMS-code presenter: a missing or unnamed student goes through
 * loadOneChildren, which may open EditOneChildActivity; otherwise stepIntoTarget opens the target
 * or MainActivity. No sms key is involved, and stepIntoTarget first posts a FinishEvent for
 * "LoginActivity".
 */
package com.renteto.parents.x.ui.enter.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.api.response.StudentsResponse;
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
import com.renteto.parents.x.ui.enter.view.PwdLoginView;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.utils.JPushUtil;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

public class PwdLoginPresenter extends BasePresenter<PwdLoginView> {

    //密码登录
    public  static final String passWord = "1";

    @Override
    protected void registerObservers() {
        super.registerObservers();

        // Acts only while a view is attached and the event host equals getView().host(); the &&
        // order keeps getView() untouched otherwise.
        addSubscription(RxBus.toObservable(FinishEvent.class).subscribe(new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent finishEvent) {
                //finish
                if(isViewAttaching() && finishEvent.host.equals(getView().host())){
                    getView().visitActivity().finish();
                }
            }
        }));

        // Passes DataBaseUpdateEvent entities to the view's deleteEntity while a view is attached.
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
     * 密码登录
     *
     * @param phone
     * @param password
     */
    public void loginByPwd(final String phone, String password) {
        // The phone check comes first, with separate toasts for a null or empty phone and a badly
        // formed one, then the empty-password check. Either failure returns before the dialog or
        // request.
        if (!Utils.isRightPhone(phone)) {
            if (TextUtils.isEmpty(phone)) {
                getView().toastMsg(R.string.toast_empty_phone);
            } else {
                getView().toastMsg(R.string.toast_error_phone);
            }
            return;
        }

        if (TextUtils.isEmpty(password)) {
            getView().toastMsg(R.string.toast_empty_password);
            return;
        }

        getView().processingDialog(R.string.toast_login);


        addSubscription(RequestClient.
                parentLogin(new LoginParams.Builder().phone(phone).password(password).build()).

                doOnNext(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse model) {
                        // Runs before onResponse for the same item. Only when status is true are
                        // brand, campus, token and, if present, the student saved.
                        if (model.status) {
                            ApiConfig.setBrandId(model.result.merchant.merchant_brand_id);
                            SpsActions.saveCity(model.result.merchant.campus_name, model.result.merchant.campus_id);
                            SpsActions.saveBrand(model.result.merchant.merchant_brand_id, model.result.merchant.merchant_brand_name, model.result.merchant.logo);
                            if (model.result.student != null) {
                                SpsActions.saveStudent(model.result.student.student_id,model.result.student.student_name,model.result.student.student_avatar,model.result.student.age,model.result.student.student_num);
                            }
                            RenteToParent.setToken(model.result.token_infos);
                        }
                    }
                }).

                subscribe(new SimpleResponseObserver<LoginResponse>() {


                    // There is no status-failure override here, so status failures get
                    // SimpleResponseObserver's own handling.
                    @Override
                    public void onResponse(LoginResponse model) {
                        SpsActions.setLoginPhone(phone);
                        MobclickAgent.onProfileSignIn(model.result.parent.getPhone());
                        getView().toastMsg(R.string.toast_login_success);

                        // Must run before loadOneChildren, which reads
                        // RenteToParent.getParentId().
                        RenteToParent.set(model.result.parent);
                        // Here the push alias is set before LoginEvent is posted, and both come
                        // after RenteToParent.set.
                        JPushUtil.setAlias(model.result.parent.getId());
                        RxBus.post(new LoginEvent());
                        // Example: student null or student_name "" leads to loadOneChildren; a
                        // named student goes to stepIntoTarget.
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
        // Looks up students by the parent id stored during onResponse.
        getView().processingDialog();

        addSubscription(RequestClient.getStudentList(new StudentsParams.Builder().parentId(RenteToParent.getParentId()).build()).

                subscribe(new SimpleResponseObserver<StudentsResponse>() {
                    @Override
                    public void onResponse(StudentsResponse model) {
                        Log.d("测试===========", "pwdP response===" + model.result.toString());
                        // Only the first student is checked. An empty name or grade name opens
                        // EditOneChildActivity for it and finishes this activity; an empty list or
                        // a complete record goes to stepIntoTarget.
                        if (!model.result.isEmpty() && (model.result.get(0).name.equals("") || model.result.get(0).student_school_grade_name.equals(""))) {
                            EditOneChildActivity.startFrom(getView().visitActivity(), model.result.get(0));
                            getView().visitActivity().finish();
                        } else {
                            stepIntoTarget();
                        }
                    }

                    // The failure overrides are empty and skip super, so a failed lookup neither
                    // toasts nor navigates from here.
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
        // Posted first so a FinishEvent listener whose view host() is "LoginActivity" finishes its
        // activity, then the next screen launches. That screen is the view's Target with its
        // arguments under "PARCELABLE_ARGUMENTS", or, when there is none, push init followed by
        // MainActivity.
        RxBus.post(new FinishEvent("LoginActivity"));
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
