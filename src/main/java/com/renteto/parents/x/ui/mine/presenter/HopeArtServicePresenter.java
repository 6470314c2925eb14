/*
 * Drives the service screen: it loads the selected student's leave count and leave courses, and
 * can check whether the parent has homework entries. Each of these sends one RequestClient result
 * to a HopeArtServiceView method. Requests use the parent id from RenteToParent and, for the leave
 * calls, the student from SpsActions. Each subscription is registered with addSubscription. A
 * ChangeStudentEvent on RxBus asks the view to refresh for the newly chosen child.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ChildWorkParams;
import com.renteto.parents.api.params.LeaveCountParams;
import com.renteto.parents.api.params.SelectLeaveClassParams;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.api.response.LeaveCountResponse;
import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.ChangeStudentEvent;
import com.renteto.parents.x.ui.mine.view.HopeArtServiceView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class HopeArtServicePresenter extends BasePresenter<HopeArtServiceView> {


    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Calls changeChildRefresh only while a view is attached, since the event can be posted at
        // any time.
        addSubscription(RxBus.toObservable(ChangeStudentEvent.class).subscribe(new Action1<ChangeStudentEvent>() {
            @Override
            public void call(ChangeStudentEvent changeStudentEvent) {
                if (isViewAttaching())
                    getView().changeChildRefresh();
            }
        }));
    }

    /**
     * 获取请假次数
     */
    public void getLeaveCount() {
        // This is the same request and handling as the leave count in the mine presenter. Both
        // failure callbacks are empty, so a failed call leaves the shown count as it was.
        String student_id = SpsActions.getStudent().student_id;
        addSubscription(RequestClient.getLeaveCount(new LeaveCountParams
                .Builder()
                .studentId(student_id)
                .build())
                .subscribe(new SimpleResponseObserver<LeaveCountResponse>() {
                    @Override
                    public void onResponse(LeaveCountResponse response) {
                        // Passes result.count unchanged to the view.
                        getView().fillLeaveCount(response.result.count);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String errorMsg) {

                    }

                    @Override
                    public void onResponseFail(String e) {

                    }
                }));
    }

    /**
     * 获取请假数据
     */
    public void loadLeaveCourse() {
        // Opens the processing dialog that onBeforeResponseOperation below closes. Failure
        // callbacks are not overridden here, so any failure handling is whatever the base observer
        // does.
        getView().processingDialog();
        String student_id = SpsActions.getStudent().student_id;
        addSubscription(RequestClient.getLeaveClass(new SelectLeaveClassParams
                .Builder()
                .studentId(student_id)
                .build())
                .subscribe(new SimpleResponseObserver<LeaveCourseResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // Super runs first so the base observer's pre-response work is kept, then
                        // the dialog is closed.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(LeaveCourseResponse response) {
                        getView().fillLeaveCourse(response.result.data);
                    }
                }));
    }

    /**
     * Asks for this parent's homework with status "1", passing page and 10 to pageInfo. Unlike the
     * leave calls, the student id is not taken from SpsActions here.
     */
    private void loadHomeWorkPoint(int page) {
        ChildWorkParams.Builder params = new ChildWorkParams.Builder();
        params.parentId(RenteToParent.getParentId())
                .status("1")
                .studentId("")
                .pageInfo(page, 10);
        addSubscription(RequestClient.getChildHomework(params.build()).subscribe(new SimpleResponseObserver<ChildWorkResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            @Override
            public void onResponse(ChildWorkResponse response) {
                // Only whether any item came back matters. For example, 3 items give
                // loadWorkRedPoint(true), and 0 items give false.
                getView().loadWorkRedPoint(DataUtils.getSize(response.result.data) > 0);
            }

            @Override
            public void onResponseStatusFail(String code, String errorMsg) {

            }

            @Override
            public void onResponseFail(String e) {

            }
        }));
    }

}
