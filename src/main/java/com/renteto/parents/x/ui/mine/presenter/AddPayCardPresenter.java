/*
 * Loads the parent's bound payment cards and reloads them on demand. registerObservers listens on
 * RxBus for RefreshCardEvent and asks the view to refresh. getPayCard requests the cards and
 * passes the list to the view, sending an empty list when the network call fails.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.PayCardParams;
import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.RefreshCardEvent;
import com.renteto.parents.x.ui.mine.view.AddPayCardView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

public class AddPayCardPresenter extends BasePresenter<AddPayCardView> {

    /**
     * 注册观察者
     */
    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(RefreshCardEvent.class)
                .subscribe(new Action1<RefreshCardEvent>() {
                    @Override
                    public void call(RefreshCardEvent event) {
                        // Events can arrive after the view detaches, so the view is only touched
                        // while it is attached.
                        if (isViewAttaching()) {
                            getView().refreshCard();
                        }
                    }
                }));
    }

    /**
     * 获取绑定卡信息接口
     */
    public void getPayCard() {
        getView().processingDialog();
        // The parent id is sent as both parent_id and user_id.
        Observable<PayCardResponse> getPayCard = RequestClient
                .getPayCard(new PayCardParams.Builder()
                        .parent_id(RenteToParent.getParentId())
                        .user_id(RenteToParent.getParentId())
                        .build());

        addSubscription(getPayCard.subscribe(new SimpleResponseObserver<PayCardResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                // Closes the loading dialog opened at the start of getPayCard before the response
                // is handled.
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(PayCardResponse response) {
                getView().providePayCard(response.result.data);
            }

            // A failed status makes no view callback.
            @Override
            public void onResponseStatusFail(String code, String msg) {

            }

            @Override
            public void onResponseFail(String msg) {
                // A network failure is shown as no cards by passing an empty list rather than
                // null.
                getView().providePayCard(new ArrayList<>());
            }
        }));
    }


}
