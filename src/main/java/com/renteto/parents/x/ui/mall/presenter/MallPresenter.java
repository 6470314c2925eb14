/*
 * Forwards each ReLoadMallEvent posted on RxBus to the attached MallView by calling reloadMall,
 * with the subscription handed to the base presenter through addSubscription.
 */
package com.renteto.parents.x.ui.mall.presenter;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.ui.mall.event.ReLoadMallEvent;
import com.renteto.parents.x.ui.mall.view.MallView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class MallPresenter extends BasePresenter<MallView> {

    @Override protected void registerObservers() {
        addSubscription(RxBus.toObservable(ReLoadMallEvent.class).subscribe(new Action1<ReLoadMallEvent>() {
            @Override public void call(ReLoadMallEvent reLoadMallEvent) {
                // Events can arrive while no view is attached, so they are dropped then instead of
                // calling getView.
                if (isViewAttaching()) {
                    getView().reloadMall();
                }
            }
        }));
    }
}
