/*
 * Changes the parent's real name on the server. Once the response status is true, it updates the
 * cached parent, the RongIM current user info and the local database. Input is rejected before any
 * request if it is blank or equal to the cached name. The local changes run in doOnNext, ahead of
 * the ioToUI transformer, so they are done before the view shows the success toast.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.ui.mine.view.EditRealNameView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import rx.Subscription;
import rx.functions.Action1;

public class EditRealNamePresenter extends BasePresenter<EditRealNameView> {


    /**
     * 编辑用户详细资料
     */
    public void uploadUserRealName(final String realName) {
        // replaceAll takes a regex, here a single space, so a name made only of spaces is
        // rejected.
        if (TextUtils.isEmpty(realName.replaceAll(" ", ""))) {
            getView().toastMsg(R.string.toast_empty_real_name);
            return;
        }
        // The raw input is compared with the cached name, so "A " and "A" count as different and
        // still send a request.
        if (realName.equals(RenteToParent.name())) {
            getView().toastMsg(R.string.toast_nothing_changed);
            return;
        }
        getView().processingDialog();
        EditParentParams params = new EditParentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .phone(RenteToParent.phone())
                .name(realName)
                .build();
        Subscription subscription = RequestClient.editParent(params)
                .doOnNext(new Action1<EditParentResponse>() {
                    @Override
                    public void call(EditParentResponse response) {
                        // Nothing local changes unless the response status is true.
                        if (response.status) {
                            // The name must be set before getDefaultName, because that call reads
                            // it back through RenteToParent.name().
                            RenteToParent.getParent().setName(realName);
                            // The chat display name is built from the updated name and the phone
                            // number, with the fixed argument "1".
                            String username = RongUtils.getDefaultName(RenteToParent.name(), RenteToParent.phone(), "1");
                            // The chat profile gets the parent id, the derived name and an avatar
                            // URI from RongUtils.getDefaultAvatar.
                            RongIM.getInstance().setCurrentUserInfo(new UserInfo(RenteToParent.getParentId(), username, Uri.parse(RongUtils.getDefaultAvatar(RenteToParent.avatar()))));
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
