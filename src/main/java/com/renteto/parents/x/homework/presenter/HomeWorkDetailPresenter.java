/*
 * Loads one homework's details for a student and hands them to the attached HomeWorkDetailView.
 * The view's work type chooses the request's status parameter and is passed back along with the
 * result. The processing dialog is shown before the request and dismissed in the response
 * callbacks.
 */
package com.renteto.parents.x.homework.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.HomeWorkDetailsParams;
import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.x.homework.view.HomeWorkDetailView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class HomeWorkDetailPresenter extends BasePresenter<HomeWorkDetailView> {
    public void getHomeWorkDetail(String homework_id, String student_id) {
        getView().processingDialog();
        // TextUtils.equals is null-safe: type "3" sends status 3, type "2" sends status 2, and any
        // other value, including null, builds the params without a status.
        addSubscription(RequestClient.getHomeworkDetail(
                TextUtils.equals("3",getView().provideWokeType())
                        ? new HomeWorkDetailsParams.Builder().status("3").homework_id(homework_id).student_id(student_id).build()
                        :TextUtils.equals("2",getView().provideWokeType())
                        ?new HomeWorkDetailsParams.Builder().status("2").homework_id(homework_id).student_id(student_id).build()
                        :new HomeWorkDetailsParams.Builder().homework_id(homework_id).student_id(student_id).build()
        )
        .subscribe(new SimpleResponseObserver<ChildWorkDetailsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(ChildWorkDetailsResponse response) {
                // The work type is read from the view again here instead of being reused from the
                // request.
                getView().refreshWorkDetails(response.result.data,getView().provideWokeType());
            }

            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
                getView().displayErrorPage();
            }

            // Only dismisses the dialog; it neither calls the superclass method nor shows the
            // error page.
            @Override
            public void onResponseStatusFail(String code, String msg) {
                getView().dismissProcessingDialog();
            }
        }));
    }
}
