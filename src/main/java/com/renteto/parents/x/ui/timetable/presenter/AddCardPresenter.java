/*
 * Sends a parent's bank-card details to the server in two calls. addPayCard posts the account
 * number, type, holder name, id number and mobile, then passes the response's result to the view.
 * signPayCard sends the same account fields again, adds smsCode and thpInfo, and passes the whole
 * response to the view. Both use the signed-in parent id as userId. Neither overrides a failure or
 * before-response hook.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddCardParams;
import com.renteto.parents.api.params.SignCardParams;
import com.renteto.parents.api.response.PayCardCodeResponse;
import com.renteto.parents.api.response.SignPayCardResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.view.AddCardView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class AddCardPresenter extends BasePresenter<AddCardView> {
    public void addPayCard(String acctNo, String acctType, String mobile, String idno, String acctName) {
        getView().processingDialog(R.string.toast_loading);
        AddCardParams params = new AddCardParams.Builder().userId(RenteToParent.getParentId())
                .acctName(acctName).acctNo(acctNo).acctType(acctType).idno(idno).mobile(mobile).build();
        addSubscription(RequestClient.addPayCard(params).subscribe(new SimpleResponseObserver<PayCardCodeResponse>() {
            @Override
            public void onResponse(PayCardCodeResponse response) {
                // Only the result part of the response reaches the view, while signPayCard
                // forwards the full response object.
                getView().displayAddPayCard(response.getResult());
            }
        }));
    }

    public void signPayCard(String acctNo, String acctType, String mobile, String idno, String acctName,
                            String smsCode, String thpInfo) {
        getView().processingDialog(R.string.toast_loading);
        SignCardParams params = new SignCardParams.Builder().userId(RenteToParent.getParentId())
                .acctName(acctName).acctNo(acctNo).acctType(acctType).idno(idno).mobile(mobile)
                .smsCode(smsCode).thpInfo(thpInfo).build();
        addSubscription(RequestClient.signPayCard(params).subscribe(new SimpleResponseObserver<SignPayCardResponse>() {
            @Override
            public void onResponse(SignPayCardResponse response) {
                getView().displaySignPayCard(response);
            }
        }));
    }
}
