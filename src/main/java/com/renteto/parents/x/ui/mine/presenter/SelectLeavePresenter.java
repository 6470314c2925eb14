/*
 * Loads the classes returned by getLeaveCourse for a goods id and the current student, then fills
 * the view. No data gives an empty page, and either kind of failure gives an error page.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.SelectLeaveParams;
import com.renteto.parents.api.response.LeaveClassResponse;
import com.renteto.parents.x.ui.mine.view.SelectLeaveView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class SelectLeavePresenter extends BasePresenter<SelectLeaveView>{

    public void loadLeaveClass(String guid) {
        getView().processingDialog();
        // Read from SpsActions on each call, so the student stored at request time is used.
        String studentId = SpsActions.getStudent().student_id;
        addSubscription(RequestClient.getLeaveCourse(new SelectLeaveParams.Builder().goodsId(guid).studentId(studentId).build()).subscribe(new SimpleResponseObserver<LeaveClassResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponseFail(String message) {
                // No super call here, unlike onResponseStatusFail, which runs the base handling
                // before showing the error page.
                getView().displayErrorPage();
            }

            @Override
            public void onResponseStatusFail(String status, String message) {
                super.onResponseStatusFail(status, message);
                getView().displayErrorPage();
            }

            @Override
            public void onResponse(LeaveClassResponse response) {
                // A size of 0 from DataUtils.getSize shows the empty page; otherwise the whole
                // list is passed on.
                if (DataUtils.getSize(response.result.data) == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillLeaveCourse(response.result.data);
                }
            }
        }));
    }
}
