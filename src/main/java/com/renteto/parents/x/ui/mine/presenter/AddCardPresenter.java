/*
 * Sends bank-card binding requests for the logged-in parent in two calls. addPayCard submits the
 * card and holder fields, and signPayCard resends the same fields with smsCode and thpInfo added.
 * Both show a loading dialog first and build their params with the parent id as userId. Each hands
 * the server result to the view through its own display callback.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddCardParams;
import com.renteto.parents.api.params.SignCardParams;
import com.renteto.parents.api.response.PayCardCodeResponse;
import com.renteto.parents.api.response.SignPayCardResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.AddCardView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.Observable;

public class AddCardPresenter extends BasePresenter<AddCardView> {

    /**
     * Submits the card details. The server result from getResult() goes to displayAddPayCard, and
     * a status failure that carries a parsed response shows that response's code_user_msg as a
     * toast.
     */
    public void addPayCard(String acctNo, String acctType, String mobile, String idno,
                           String acctName, String cvv2, String validdate) {
        getView().processingDialog(R.string.toast_loading);
        // The parent id doubles as the userId the card is bound to.
        String userId = RenteToParent.getParentId();
        Observable<PayCardCodeResponse> addPayCard = RequestClient
                .addPayCard(new AddCardParams.Builder()
                        .userId(userId)
                        .acctName(acctName)
                        .acctNo(acctNo)
                        .acctType(acctType)
                        .idno(idno)
                        .validdate(validdate)
                        .cvv2(cvv2)
                        .mobile(mobile)
                        .build());

        addSubscription(addPayCard.subscribe(new SimpleResponseObserver<PayCardCodeResponse>() {
            @Override
            public void onResponse(PayCardCodeResponse response) {
                getView().displayAddPayCard(response.getResult());
            }

            @Override
            public void onResponseFail(String msg) {
                // Network failures get only the base observer's handling, and no view method is
                // called here.
                super.onResponseFail(msg);
            }

            @Override
            public void onResponseStatusFail(String code, PayCardCodeResponse response) {
                getView().toastMsg(response.code_user_msg);
            }

            // This empty body replaces the base handler, so a status failure reaching this
            // string-only variant produces no view callback.
            @Override
            public void onResponseStatusFail(String code, String msg) {

            }
        }));
    }

    /**
     * Takes the addPayCard fields plus smsCode and thpInfo. The whole SignPayCardResponse, not
     * just its result, goes to displaySignPayCard, and every failure is left to the base observer.
     */
    public void signPayCard(String acctNo, String acctType, String mobile, String idno,
                            String acctName, String smsCode, String thpInfo,
                            String cvv2, String validdate) {
        getView().processingDialog(R.string.toast_loading);
        String userId = RenteToParent.getParentId();
        Observable<SignPayCardResponse> signPayCard = RequestClient
                .signPayCard(new SignCardParams.Builder()
                        .userId(userId)
                        .acctName(acctName)
                        .acctNo(acctNo)
                        .acctType(acctType)
                        .idno(idno)
                        .mobile(mobile)
                        .smsCode(smsCode)
                        .thpInfo(thpInfo)
                        .cvv2(cvv2)
                        .validdate(validdate)
                        .build());

        addSubscription(signPayCard.subscribe(new SimpleResponseObserver<SignPayCardResponse>() {
            @Override
            public void onResponse(SignPayCardResponse response) {
                getView().displaySignPayCard(response);
            }
        }));
    }
}
