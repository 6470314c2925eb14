/*
 * Fetches a student's attendance and lesson-usage list for one course and renders it. A processing
 * dialog is shown before the request. It is closed in the before-response hook, and then either
 * the view refreshes with the full response or, on failure, an error page is shown.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AttendanceDetailsParams;
import com.renteto.parents.api.response.AttendanceDetailsResponse;
import com.renteto.parents.x.ui.timetable.view.IAttendanceDetailsView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class AttendanceDetailsPresenter extends BasePresenter<IAttendanceDetailsView> {
    /**
     * 加载上课以及耗课数量和上课状态列表
     */
    public void getAttendanceDetails(String parentId, String goodsId, String studentId, String campusId) {
        getView().processingDialog();
        // The campus id goes in through buildWithMerchantId rather than a plain setter, so it is
        // passed as the merchant id.
        AttendanceDetailsParams params = new AttendanceDetailsParams.Builder()
                .goodsId(goodsId).parentId(parentId).studentId(studentId).buildWithMerchantId(campusId);
        addSubscription(RequestClient.getAttendanceStatusList(params).subscribe(new SimpleResponseObserver<AttendanceDetailsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(AttendanceDetailsResponse response) {
                getView().refreshAttendanceDetails(response);
            }

            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
                getView().displayErrorPage();
            }
        }));
    }
}
