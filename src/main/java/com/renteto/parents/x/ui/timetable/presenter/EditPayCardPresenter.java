/*
 * Deletes a saved payment card by its agreement number and reports the outcome to the view. The
 * signed-in parent id is sent as both user_id and parent_id. A processing dialog opens before the
 * request and closes in the before-response hook.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.DeletePayCardParams;
import com.renteto.parents.api.response.DeletePayCardResponse;
import com.renteto.parents.x.ui.timetable.view.EditPayCardView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class EditPayCardPresenter extends BasePresenter<EditPayCardView> {
    public void deletePayCard(String agreeNo) {
        getView().processingDialog();
        DeletePayCardParams params = new DeletePayCardParams.Builder()
                .agreeNo(agreeNo)
                .user_id(RenteToParent.getParentId())
                .parent_id(RenteToParent.getParentId())
                .build();
        addSubscription(RequestClient.deletePayCard(params).subscribe(new SimpleResponseObserver<DeletePayCardResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(DeletePayCardResponse response) {
                // The reply's success flag goes to the view as is.
                boolean status = response.status;
                getView().deletePayCardStatus(status);
            }
        }));
    }
}
