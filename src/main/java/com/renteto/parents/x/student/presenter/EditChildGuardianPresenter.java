/*
 * Changes the guardian contact of one student: the value goes as the contacter field of an
 * edit-student request with the current parent id and student id, and the view's setSuccessResult
 * runs when the server accepts it.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.EditChildGuardianView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class EditChildGuardianPresenter extends BasePresenter<EditChildGuardianView> {

    public void editChildGuardian(String studentId, String guardian) {
        // No other student field is set, so only the contact changes; errors reach just the base
        // observer's default handling.
        addSubscription(RequestClient.editStudent(new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .contacter(guardian)
                .build())
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        getView().setSuccessResult();
                    }
                }));
    }
}
