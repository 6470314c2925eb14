/*
 * Loads the province list for ProvinceView and closes the screen once an area has been chosen.
 * getProvince shows a processing dialog, requests the provinces and passes result.data to
 * refreshArea. registerObservers finishes the view's activity on any AreaChangeEvent, but only
 * while a view is attached.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ProvinceParams;
import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.AreaChangeEvent;
import com.renteto.parents.x.ui.homepage.view.ProvinceView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class ProvincePresenter extends BasePresenter<ProvinceView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(AreaChangeEvent.class).subscribe(new Action1<AreaChangeEvent>() {
            @Override
            public void call(AreaChangeEvent areaChangeEvent) {
                if(isViewAttaching()){
                    // The attachment check keeps getView from being used after the view has
                    // detached.
                    getView().visitActivity().finish();
                }
            }
        }));
    }

    public void getProvince() {
        getView().processingDialog();
        addSubscription(RequestClient.getProvince(new ProvinceParams.Builder().build())
                .subscribe(new SimpleResponseObserver<AreaResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // The dialog is dismissed in onBeforeResponseOperation, after the
                        // superclass step, and the data is handled separately in onResponse.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(AreaResponse response) {
                        getView().refreshArea(response.result.data);
                    }
                }));
    }

}
