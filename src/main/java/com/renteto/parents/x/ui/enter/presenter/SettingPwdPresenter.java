/*
 * Drives setting a password for a SettingPwdView in three calls. getVerificationCode requests an
 * SMS code and hands the returned sms_key to the view. verification only checks the phone and code
 * locally before moving the view on. setting then sends the phone, code, new password and key to
 * the server. The presenter keeps no state, so the view must hold the sms key between steps and
 * pass it to setting.
 */
package com.renteto.parents.x.ui.enter.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.FindParentPwdParams;
import com.renteto.parents.api.params.VerificationCodeParams;
import com.renteto.parents.api.response.FindParentPwdResponse;
import com.renteto.parents.api.response.VerificationCodeResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.view.SettingPwdView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class SettingPwdPresenter extends BasePresenter<SettingPwdView> {
    /**
     * 获取验证码
     */
    public void getVerificationCode(String phone) {
        // A null or empty phone and a badly formed phone get separate toasts, and both return
        // before the dialog and request.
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
                        getView().toastMsg(R.string.toast_verification_code_loaded);
                        // The key is given to the view instead of being stored here, because
                        // setting takes it as a parameter.
                        getView().providerSmsKey(model.result.sms_key);
                        getView().startSeconds();
                    }
                }));
    }

    /**
     * 验证码、手机号验证（注意：在这里并没有验证验证码）
     *
     * @param phone
     * @param verificationCode
     */
    public void verification(String phone, String verificationCode) {
        if (!Utils.isRightPhone(phone)) {
            if (TextUtils.isEmpty(phone)) {
                getView().toastMsg(R.string.toast_empty_phone);
            } else {
                getView().toastMsg(R.string.toast_error_phone);
            }
            return;
        }

        // A valid phone and any non-empty code move the view to nextStep with no request made.
        if (TextUtils.isEmpty(verificationCode)) {
            getView().toastMsg(R.string.toast_empty_verification_code);
            return;
        }

        getView().nextStep();
    }

    /**
     * 密码设置
     * @param phone
     * @param verifyCode
     * @param password
     * @param smsKey
     */
    public void setting(String phone, final String verifyCode, String password, final String smsKey) {

        // No local checks happen here: the inputs go as given, with app_type "1" and type
        // "password". On success the view toasts and finishes its activity.
        getView().processingDialog(R.string.toast_setting);
        addSubscription(RequestClient.findParentPwd(new FindParentPwdParams.Builder().phone(phone).
                password(password).verifyCode(verifyCode).app_type("1").type("password").sms_key(smsKey).build()).
                subscribe(new SimpleResponseObserver<FindParentPwdResponse>() {
                    @Override
                    public void onResponse(FindParentPwdResponse model) {
                        getView().toastMsg(R.string.toast_setting_pwd_success);
                        getView().visitActivity().finish();
                    }

                    @Override
                    public void onResponseStatusFail(String msg, FindParentPwdResponse response) {
                        // This status-failure overload calls super, then shows the server's
                        // code_msg. The (msg, code) overload below is empty and skips super, so
                        // that path shows nothing from here.
                        super.onResponseStatusFail(msg, response);
                        getView().toastMsg(response.code_msg);
                    }

                    @Override
                    public void onResponseStatusFail(String msg, String code) {
                    }
                }));
    }
}
