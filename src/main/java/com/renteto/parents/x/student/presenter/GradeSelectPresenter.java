/*
 * Presenter for a screen that lists grades or classes and saves the child's pick. loadGrade
 * chooses one of two list requests by flag, and both feed the same view callbacks: a missing or
 * empty data list shows the empty page, a non-empty one fills the list, and a failed request shows
 * the error page. updateChildSchool then writes the chosen id back through editStudent, again
 * choosing by flag which field it fills.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.params.GradeParams;
import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.GradeSelectView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.Observable;

public class GradeSelectPresenter extends BasePresenter<GradeSelectView> {

    // flag 1 loads the class list, any other value the grade list
    public void loadGrade(int flag) {
        // Both branches send an empty GradeParams and differ only in the endpoint; their response
        // callbacks are identical copies, so a change to one must be mirrored in the other.
        if (1 == flag) {
            addSubscription(RequestClient
                    .getGradeClass(new GradeParams.Builder().build())
                    .subscribe(new SimpleResponseObserver<ChildSchoolsResponse>() {
                        @Override
                        public void onResponse(ChildSchoolsResponse response) {
                            // A null list and a zero-size list are treated alike as empty.
                            if (response.result.data == null || response.result.data.size() == 0) {
                                getView().displayEmptyPage();
                            } else {
                                getView().fillGradeClass(response.result.data);
                            }
                        }

                        @Override
                        public void onResponseFail(String msg) {
                            super.onResponseFail(msg);
                            getView().displayErrorPage();
                        }
                    })
            );
        } else {
            addSubscription(RequestClient
                    .getGrade(new GradeParams.Builder().build())
                    .subscribe(new SimpleResponseObserver<ChildSchoolsResponse>() {
                        @Override
                        public void onResponse(ChildSchoolsResponse response) {
                            if (response.result.data == null || response.result.data.size() == 0) {
                                getView().displayEmptyPage();
                            } else {
                                getView().fillGradeClass(response.result.data);
                            }
                        }

                        @Override
                        public void onResponseFail(String msg) {
                            super.onResponseFail(msg);
                            getView().displayErrorPage();
                        }
                    })
            );
        }
    }

    // flag 2 updates the grade id, any other value the class id
    public void updateChildSchool(int flag, String studentId, String id, String gradeName) {
        // Only the literal 2 selects the grade id field; for example, flag 1 or 0 both send the id
        // as student_school_class_id. Either way the request also carries the parent id and
        // student id, and success just calls setSuccessResult.
        Observable<EditStudentResponse> requestCall = 2 == flag ? RequestClient.editStudent(new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId()).studentId(studentId).student_school_grade_id(id).build())
                : RequestClient.editStudent(new EditStudentParams.Builder().parentId(RenteToParent.getParentId())
                .studentId(studentId).student_school_class_id(id).build());
        addSubscription(requestCall.subscribe(new SimpleResponseObserver<EditStudentResponse>() {
            @Override
            public void onResponse(EditStudentResponse response) {
                getView().setSuccessResult();
            }
        }));

    }
}
