/*
 * Changes the parent's user name on the server. When the response status is true, it stores the
 * new name in the cached parent and the local database. The caller supplies the current name for
 * the no-change check. The local update in doOnNext runs ahead of the ioToUI transformer and the
 * success toast.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.EditUserNameView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.Subscription;
import rx.functions.Action1;

public class EditUserNamePresenter extends BasePresenter<EditUserNameView> {


    /**
     * 编辑用户详细资料
     */
    public void uploadUserName(final String userName, String currentName) {
        // Only space characters are removed before the emptiness check, so a name made only of
        // spaces is refused.
        if (TextUtils.isEmpty(userName.replaceAll(" ", ""))) {
            getView().toastMsg(R.string.toast_empty_user_name);
            return;
        }
        // Checked against the caller's currentName, not the cached parent, so the outcome depends
        // on what the view passes in.
        if (userName.equals(currentName)) {
            getView().toastMsg(R.string.toast_nothing_changed);
            return;
        }
        // Unlike the address and real-name edits, no processing dialog is shown before this
        // request.
        EditParentParams params = new EditParentParams.Builder()
                .userName(userName)
                .parentId(RenteToParent.getParentId())
                .phone(RenteToParent.phone())
                .build();
        Subscription subscription = RequestClient.editParent(params).doOnNext(new Action1<EditParentResponse>() {
            @Override
            public void call(EditParentResponse response) {
                if (response.status) {
                    // The name is updated in memory first, and then the same object is written to
                    // the database.
                    RenteToParent.getParent().setUsername(userName);
                    //入库
                    DbTools.getParentHelper().update(RenteToParent.getParent());
                }
            }
        }).compose(RxTransformer.<EditParentResponse>ioToUI())
                .subscribe(new SimpleResponseObserver<EditParentResponse>() {
                    @Override
                    public void onResponse(EditParentResponse response) {
                        getView().toastMsg(R.string.toast_modify_success);
                        getView().setSuccessResult();
                    }
                });
        addSubscription(subscription);
    }
}
