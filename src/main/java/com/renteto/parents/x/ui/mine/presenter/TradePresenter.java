/*
 * Saves the parent's chosen industry, the Trade's name, to the server along with the current phone
 * and parent id. When the response status is true, doOnNext writes the new industry into the
 * in-memory parent and persists it with DbTools. This happens before the result passes through the
 * ioToUI transformer to the observer, which toasts success and sets the success result on the
 * view.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;
import com.renteto.parents.x.ui.mine.view.TradeView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class TradePresenter extends BasePresenter<TradeView> {

    public void updateTradeInfo(final Trade trade) {
        getView().processingDialog(R.string.toast_uploading);
        addSubscription(RequestClient.editParent(new EditParentParams
                .Builder()
                .phone(RenteToParent.phone())
                .parentId(RenteToParent.getParentId())
                .industry(trade.getName())
                .build()).doOnNext(new Action1<EditParentResponse>() {
            @Override
            public void call(EditParentResponse response) {
                // The cached parent changes only when the server reports success, so a rejected
                // edit leaves the local copy as it was.
                if (response.status) {
                    RenteToParent.getParent().setIndustry(trade.getName());
                    DbTools.getParentHelper().update(RenteToParent.getParent());
                }
            }
        }).compose(RxTransformer.<EditParentResponse>ioToUI()).subscribe(new SimpleResponseObserver<EditParentResponse>() {
            @Override
            public void onResponse(EditParentResponse response) {
                getView().toastMsg(R.string.toast_modify_success);
                getView().setSuccessResult();
            }
        }));
    }
}
