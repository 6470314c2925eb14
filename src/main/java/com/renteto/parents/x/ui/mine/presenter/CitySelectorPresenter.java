/*
 * Sends a changed address for the current parent to the server. When the response status is true,
 * it updates the cached parent and writes it to the local database. That local update happens in
 * doOnNext, upstream of the ioToUI transformer, so it runs before the view gets the success toast
 * and result.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.EditParentParams;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.CitySelectorView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.Subscription;
import rx.functions.Action1;

public class CitySelectorPresenter extends BasePresenter<CitySelectorView> {

    //新地址
    private String newAddress;

    /**
     * 修改地址
     *
     * @param newAddress
     */
    public void modifyAddress(final String newAddress) {
        this.newAddress = newAddress;
        getView().processingDialog(R.string.toast_uploading);
        // The phone number is sent again together with the parent id and the new address.
        EditParentParams params = new EditParentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .phone(RenteToParent.phone())
                .address(newAddress)
                .build();
        Subscription subscription = RequestClient.editParent(params)
                .doOnNext(new Action1<EditParentResponse>() {
                    @Override
                    public void call(EditParentResponse editParentResponse) {
                        // Only a response with status true changes the cached and stored parent.
                        if (editParentResponse.status) {
                            RenteToParent.getParent().setAddress(CitySelectorPresenter.this.newAddress);
                            //入库
                            DbTools.getParentHelper().update(RenteToParent.getParent());
                        }
                    }
                })
                .compose(RxTransformer.<EditParentResponse>ioToUI())
                .subscribe(new SimpleResponseObserver<EditParentResponse>() {
                    @Override
                    public void onResponse(EditParentResponse response) {
                        getView().toastMsg(R.string.toast_modify_success);
                        // Runs after the doOnNext step has handled the same response.
                        getView().setSuccessResult();
                    }
                });
        addSubscription(subscription);
    }
}
