/*
 * Resolves a user's profile for the friend settings screen. It prefers the local friend table and
 * asks the server only when no Friend is cached for the id. Both paths end in refreshUserInfo with
 * a Friend object, so the view handles one type either way.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.GetUserInfoParams;
import com.renteto.parents.api.response.GetUserInfoResponse;
import com.renteto.parents.x.im.ui.view.FriendSettingView;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class FriendSettingPresenter extends BasePresenter<FriendSettingView> {

    public void getUserInfo(String userId) {
        Friend user = DbTools.getFriendHelper().query(userId);
        if (user == null) {
            getUserInfoFromServer(userId);
        } else {
            getView().refreshUserInfo(user);
        }
    }

    /**
     * The dialog shown here is dismissed in both the success and the failure callback.
     */
    private void getUserInfoFromServer(final String userId) {
        getView().processingDialog();
        addSubscription(RequestClient.getUserInfo(new GetUserInfoParams(userId))
                .subscribe(new SimpleResponseObserver<GetUserInfoResponse>() {
                    @Override
                    public void onResponse(GetUserInfoResponse response) {
                        getView().dismissProcessingDialog();
                        GetUserInfoResponse.ResultBean data = response.result;
                        // A null result only closes the dialog and leaves the view's current data
                        // unchanged.
                        if (response.result != null) {
                            // The display name is built by RongUtils.getDefaultName from name,
                            // phone and user_type. The Friend built here goes only to the view and
                            // is not inserted into the local friend table by this method.
                            Friend friend = new Friend(userId, RongUtils.getDefaultName(data.name, data.phone, data.user_type), data.avatar, data.phone, data.user_type);
                            getView().refreshUserInfo(friend);
                        }
                    }

                    @Override
                    public void onResponseFail(String message) {
                        getView().dismissProcessingDialog();
                    }
                }));
    }
}
