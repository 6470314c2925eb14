package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseSecondsView;

/**
 * Phone and SMS code login view, with the countdown of the code button.
 */
public interface LoginView extends BaseSecondsView {
    LoginActivity.Target getTarget();
    void deleteEntity(User user);
    void fillContentInDebugMode(String content);
}
