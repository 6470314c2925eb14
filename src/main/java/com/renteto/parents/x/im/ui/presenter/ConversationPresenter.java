/*
 * Adds a person to the parent's acquaintances on the server and reports the outcome to
 * ConversationView.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddMyAcquaintancesParams;
import com.renteto.parents.api.response.AddMyAcquaintancesResponse;
import com.renteto.parents.x.im.ui.view.ConversationView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class ConversationPresenter extends BasePresenter<ConversationView>{
    public void addMyAcquaintances(String userId, String toUserId, String name, String portraitUri, String des) {
        // The five arguments go to setData in the order received, in a single request. On success
        // the view's sendComplete runs; on a status failure the base handling runs and then the
        // processing dialog is dismissed. Other failures get only the base observer's handling.
        addSubscription(RequestClient.AddMyAcquaintances(new AddMyAcquaintancesParams.Builder().
                setData(userId, toUserId, name, portraitUri, des)
                .build())
                .subscribe(new SimpleResponseObserver<AddMyAcquaintancesResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(AddMyAcquaintancesResponse response) {
                        getView().sendComplete();
                    }

                    @Override
                    public void onResponseStatusFail(String userId, String msg) {
                        super.onResponseStatusFail(userId, msg);
                        getView().dismissProcessingDialog();
                    }
                  }));
    }
}
