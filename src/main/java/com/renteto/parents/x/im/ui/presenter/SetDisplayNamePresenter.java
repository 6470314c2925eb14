/*
 * Sends a request that sets the remark name one user keeps for another, and shows a processing
 * dialog while it runs. When the server reports success, the view is asked to refresh its friend
 * data.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditMyAcquaintancesParams;
import com.renteto.parents.api.response.EditMyAcquaintancesResponse;
import com.renteto.parents.x.im.ui.view.SetDisplayNameView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class SetDisplayNamePresenter extends BasePresenter<SetDisplayNameView> {


    /**
     * The dialog opens before the request is subscribed, so it covers the whole call. The
     * subscription is registered through addSubscription from BasePresenter.
     */
    public void editDisplayName(String fromUserId, String toUserId, String toUserRemarkName){
        getView().processingDialog();
        addSubscription(RequestClient.editMyAcquaintances(new EditMyAcquaintancesParams.Builder()
        .fromUserId(fromUserId).toUserId(toUserId).toUserRemarkName(toUserRemarkName).build()
        ).subscribe(new SimpleResponseObserver<EditMyAcquaintancesResponse>(){
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(EditMyAcquaintancesResponse resp) {
                // Success means the literal string "true" in result. Any other value, including
                // null, leaves the view unchanged.
                if("true".equals(resp.result)){
                    getView().refreshFriendMessage();
                }
            }

            @Override
            public void onResponseStatusFail(String errorCode, String msg) {
                // A failed status also closes the dialog, so it is not left on screen.
                getView().dismissProcessingDialog();
            }
        }));
    }
}
