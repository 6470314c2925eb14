package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Password login view: hands the presenter the login target and drops a user entity when the
 * database reports it updated.
 */
public interface PwdLoginView extends BaseView {
    LoginActivity.Target getTarget();
    void deleteEntity(User user);
}
