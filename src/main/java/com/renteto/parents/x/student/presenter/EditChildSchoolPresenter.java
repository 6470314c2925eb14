/*
 * Presenter that saves a child's school name: it sends one editStudent request with the current
 * parent id, the student id and the new school name, and tells the view to finish with
 * setSuccessResult once the server responds successfully. Failures fall to
 * SimpleResponseObserver's handling, and this presenter shows no dialog or page of its own.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.EditChildSchoolView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class EditChildSchoolPresenter extends BasePresenter<EditChildSchoolView> {
    public void editChildSchool(final String studentId, final String studentSchoolName) {
        addSubscription(RequestClient
                .editStudent(new EditStudentParams.Builder()
                        .parentId(RenteToParent.getParentId())
                        .studentId(studentId)
                        .studentSchoolName(studentSchoolName)
                        .build())
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse result) {
                        getView().setSuccessResult();
                    }
                })
        );
    }
}
