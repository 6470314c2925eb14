/*
 * View contract for password setting: reports its LoginActivity.Target, moves to the next step,
 * and receives an SMS key and debug-mode prefill content.
 */
package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseSecondsView;

public interface SettingPwdView extends BaseSecondsView {
    LoginActivity.Target getTarget();
    void nextStep();
    void fillContentInDebugMode(String content);
    void providerSmsKey(String smsKey);
}
