/*
 * Stores login results locally on a successful response. It saves or updates the parent record,
 * adds a user row for the parent's phone if none exists, and replaces all stored tokens with the
 * returned ones.
 */
package com.renteto.parents.api.observers.actions;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.UsersHelper;
import com.renteto.parents.api.response.LoginResponse;

import rx.functions.Action1;

public class OnLoginAction implements Action1<LoginResponse> {

    @Override
    public void call(LoginResponse login) {
        if (login.status) {
            if (login.result.parent != null) {
                DbTools.getParentHelper().saveOrUpdate(login.result.parent);

                String phone = login.result.parent.getPhone();

                UsersHelper usersHelper = DbTools.getUsersHelper();
                // The user row is looked up by phone, so a repeated login with the same phone adds
                // no duplicate and leaves the stored user name unchanged.
                if (usersHelper.query(phone) == null) {
                    User user = new User();
                    user.setPhone(phone);
                    user.setUserName(login.result.parent.getUsername());
                    usersHelper.save(user);
                }
            }

            if (login.result.token_infos != null) {
                // Old tokens are cleared only when new ones arrive; a null token_infos keeps the
                // stored tokens.
                DbTools.getTokenHelper().deleteAll();
                DbTools.getTokenHelper().save(login.result.token_infos);
            }
        }
    }
}
