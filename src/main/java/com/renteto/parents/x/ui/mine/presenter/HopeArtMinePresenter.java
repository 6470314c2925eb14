/*
 * Loads the figures for a parent's profile screen and hands each result to a matching
 * HopeArtMineView method. Each public method builds request params from the parent id and phone
 * cached in RenteToParent and the selected student from SpsActions, subscribes to one
 * RequestClient call, and registers that subscription with addSubscription. Results go straight to
 * the view; empty failure callbacks mean a failed request leaves the view as it was. A
 * ChangeStudentEvent on RxBus makes the view refresh. The per-student methods read the student
 * from SpsActions each time they run, so calls made after a change use the new student.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.LeaveCountParams;
import com.renteto.parents.api.params.MedalsParams;
import com.renteto.parents.api.params.ParentDetailParams;
import com.renteto.parents.api.params.SelectLeaveClassParams;
import com.renteto.parents.api.params.StudentExchangeAccountParams;
import com.renteto.parents.api.params.StudentStatusParams;
import com.renteto.parents.api.response.LeaveCountResponse;
import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.api.response.MedalsResponse;
import com.renteto.parents.api.response.ParentDetailResponse;
import com.renteto.parents.api.response.StudentStatusResponse;
import com.renteto.parents.api.response.studentExchangeAccountResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.ChangeStudentEvent;
import com.renteto.parents.x.ui.mine.view.HopeArtMineView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.functions.Action1;

public class HopeArtMinePresenter extends BasePresenter<HopeArtMineView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Listens for ChangeStudentEvent for as long as this subscription lives. The view is
        // checked with isViewAttaching first because the event can be posted at any time, so
        // refreshStudent is only called while a view is attached.
        addSubscription(RxBus.toObservable(ChangeStudentEvent.class).subscribe(new Action1<ChangeStudentEvent>() {
            @Override
            public void call(ChangeStudentEvent changeStudentEvent) {
                if (isViewAttaching()){
                    getView().refreshStudent();
                }
            }
        }));
    }

    /**
     * 家长详情
     */
    public void loadDetail() {
        // Identifies the parent by both the cached phone and parent id. On a status or transport
        // failure nothing is cached and the view is not touched.
        addSubscription(RequestClient.getParentDetail(new ParentDetailParams
                .Builder()
                .phone(RenteToParent.phone())
                .parentId(RenteToParent.getParentId())
                .build())
                .subscribe(new SimpleResponseObserver<ParentDetailResponse>() {
                               @Override
                               public void onResponse(ParentDetailResponse response) {
                                   // The cache is updated before the view is told to fill, so
                                   // fillParentInfo reads the new values from RenteToParent.
                                   RenteToParent.set(response.result);
                                   getView().fillParentInfo();
                               }

                               @Override
                               public void onResponseStatusFail(String code, String errorMsg) {

                               }

                               @Override
                               public void onResponseFail(String e) {

                               }
                           }
                ));
    }

    /**
     * 获取请假次数
     */
    public void getLeaveCount() {
        // The student id is read once, before the request is built, so the request is tied to
        // whichever student was selected at this moment.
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
     * 获取获奖记录
     */
    public void getMedals() {
        String student_id = SpsActions.getStudent().student_id;
        // Unlike getLeaveCount, the medal request also carries the parent id besides the student
        // id.
        addSubscription(RequestClient.getMedals(new MedalsParams
                .Builder()
                .studentId(student_id)
                .parent_id(RenteToParent.getParentId())
                .build())
                .subscribe(new SimpleResponseObserver<MedalsResponse>() {
                    @Override
                    public void onResponse(MedalsResponse response) {
                        // Passes result.medal_num unchanged to the view.
                        getView().fillMedalsCount(response.result.medal_num);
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
        // Shows the processing dialog before the request. The only place in this method that
        // closes it is onBeforeResponseOperation below.
        getView().processingDialog();
        String student_id = SpsActions.getStudent().student_id;
        addSubscription(RequestClient.getLeaveClass(new SelectLeaveClassParams
                .Builder()
                .studentId(student_id)
                .build())
                .subscribe(new SimpleResponseObserver<LeaveCourseResponse>() {
                    // Calls super first so the base observer's own pre-response work still runs,
                    // then closes the dialog opened at the start of loadLeaveCourse.
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(LeaveCourseResponse response) {
                        // Only result.data reaches the view, not the rest of the response.
                        getView().fillLeaveCourse(response.result.data);
                    }
                }));
    }

    /**
     * 获取收费帐号
     */
    public void studentExchangeAccount() {
        // Uses the same dialog pairing as loadLeaveCourse: the dialog is shown here and dismissed
        // in onBeforeResponseOperation.
        getView().processingDialog();
        String student_id = SpsActions.getStudent().student_id;
        addSubscription(RequestClient.studentExchangeAccountParams(new StudentExchangeAccountParams.Builder()
                .parent_id(RenteToParent.getParentId())
                .studentId(student_id)
                .build())
                .subscribe(new SimpleResponseObserver<studentExchangeAccountResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(studentExchangeAccountResponse response) {
                        // The whole result object is passed to the view, not a single field.
                        getView().fillExchangeAccount(response.result);
                    }
                }));
    }


    /**
     * onlyGet plays no part in the request. It is carried through unchanged to providerActivenable
     * alongside the status flag.
     */
    public void getStudentStatus(final boolean onlyGet) {
        addSubscription(RequestClient.getStudentStatus(new StudentStatusParams
                .Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(SpsActions.getStudent().student_id)
                .build())
                .subscribe(new SimpleResponseObserver<StudentStatusResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponse(StudentStatusResponse response) {
                        // The flag is true when result contains "2". For example, a result holding
                        // "1" and "2" gives true, and one holding only "1" gives false.
                        getView().providerActivenable(response.result.contains("2"), onlyGet);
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
