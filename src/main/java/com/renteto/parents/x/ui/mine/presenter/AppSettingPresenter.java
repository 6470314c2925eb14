/*
 * Closes the app settings screen whenever a ChangeNetTypeEvent is posted on RxBus, by finishing
 * the view's activity from a subscription added in registerObservers.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.ChangeNetTypeEvent;
import com.renteto.parents.x.ui.mine.view.AppSettingView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class AppSettingPresenter extends BasePresenter<AppSettingView> {

    /**
     * 注册观察者
     */
    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(ChangeNetTypeEvent.class)
                .subscribe(new Action1<ChangeNetTypeEvent>() {
                    @Override
                    public void call(ChangeNetTypeEvent event) {
                        // Skipped when the view is detached, since there is then no activity to
                        // finish through it.
                        if (isViewAttaching()) {
                            getView().visitActivity().finish();
                        }
                    }
                }));
    }
}
