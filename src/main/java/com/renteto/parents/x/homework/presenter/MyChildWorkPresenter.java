/*
 * Loads the current parent's children for the view and listens for work-upload events on the
 * RxBus. registerObservers subscribes to WorkUploadSuccessEvent; its handler returns at once when
 * no view is attached. loadChildren builds a students request from the parent id, and a non-empty
 * result goes to MyChildWorkView.fillChildren. Both subscriptions go through addSubscription, so
 * the presenter holds them together with its other subscriptions.
 */
package com.renteto.parents.x.homework.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.homework.event.WorkUploadSuccessEvent;
import com.renteto.parents.x.homework.view.MyChildWorkView;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MyChildWorkPresenter extends BasePresenter<MyChildWorkView> {

    @Override
    protected void registerObservers() {
        // Every WorkUploadSuccessEvent posted to the RxBus reaches this ObjectObserver while the
        // subscription is held.
        addSubscription(RxBus.toObservable(WorkUploadSuccessEvent.class).subscribe(new ObjectObserver<WorkUploadSuccessEvent>() {
            @Override
            public void onNext(WorkUploadSuccessEvent event) {
                if (!isViewAttaching()) return;
            }
        }));
    }


    /**
     * Builds StudentsParams from the parent id that RenteToParent holds and asks RequestClient for
     * that parent's students.
     */
    public void loadChildren(){
        String parentId = RenteToParent.getParentId();
        StudentsParams studentsParams=new StudentsParams.Builder()
                .parentId(parentId)
                .build();
        addSubscription(RequestClient.getStudentList(studentsParams).subscribe(new SimpleResponseObserver<StudentsResponse>(){
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(StudentsResponse response) {
                // A null or empty result returns early, so fillChildren only ever gets a list with
                // at least one entry and the view keeps what it already shows.
                if (response.result==null||response.result.size()==0) return;
                getView().fillChildren(response.result);
            }

            @Override
            public void onResponseStatusFail(String statusCode, String msg) {
                // Status and transport failures only defer to SimpleResponseObserver and add
                // nothing for this screen.
                super.onResponseStatusFail(statusCode, msg);
            }

            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
            }
        }));
    }


}
