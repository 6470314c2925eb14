/*
 * Reloads the mall view each time a ReLoadHomePageEvent is posted on the bus, but only while a
 * view is attached.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.ReLoadHomePageEvent;
import com.renteto.parents.x.ui.homepage.view.HomePageTempletView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class HomePageTempletPresenter extends BasePresenter<HomePageTempletView> {

    @Override
    protected void registerObservers() {
        // The event's fields are never read; only the event's arrival triggers the reload.
        addSubscription(RxBus.toObservable(ReLoadHomePageEvent.class).subscribe(new Action1<ReLoadHomePageEvent>() {
            @Override
            public void call(ReLoadHomePageEvent reLoadHomePageEvent) {
                if (isViewAttaching()){
                    getView().reloadMall();
                }
            }
        }));
    }
}
