/*
 * Listens on the app's Rx event bus for date changes and asks the view to show that day's
 * timetable. The subscription is added in registerObservers and is tracked with addSubscription.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.DateChangedEvent;
import com.renteto.parents.x.ui.timetable.view.ChildTimeTableView;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class ChildTimeTablePresenter extends BasePresenter<ChildTimeTableView> {

    @Override
    protected void registerObservers() {
        addSubscription(RxBus.toObservable(DateChangedEvent.class).subscribe(new ObjectObserver<DateChangedEvent>() {
            @Override
            public void onNext(DateChangedEvent event) {
                // Bus events can arrive while no view is attached, so they are forwarded only
                // while the view is attached.
                if (isViewAttaching()) {
                    getView().displaySelectedDateTimeTable(event.getDate());
                }
            }
        }));
    }
}
