/*
 * Loads the parent's acquaintances from the server for the add-group-members screen and passes the
 * whole response to the view's fillContacts.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetMyAcquaintancesParams;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.x.im.ui.view.AddGroupMembersView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class AddGroupMembersPresenter extends BasePresenter<AddGroupMembersView>{

    /**
     * userId is the only request parameter, and the subscription is handed to addSubscription. A
     * failed request goes only through the base observer's failure handling, so the view receives
     * no call.
     */
    public void getMyContacts(String userId) {
        addSubscription(RequestClient.getMyAcquaintances(new GetMyAcquaintancesParams.Builder()
                        .userId(userId)
                        .build())
                        .subscribe(new SimpleResponseObserver<MyAcquaintancesResponse>() {
                            @Override
                            public void onResponse(MyAcquaintancesResponse response) {
                                getView().fillContacts(response);
                            }

                            @Override
                            public void onResponseFail(String msg) {
                                super.onResponseFail(msg);
                            }
                        })
        );
    }
}
