/*
 * Updates one student's telephone number through the edit-student request and reports success to
 * the view.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.EditChildPhoneView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class EditChildPhonePresenter extends BasePresenter<EditChildPhoneView> {

    public void editChildPhone(String studentId, String phone) {
        // The processing dialog is shown before the request is sent; the request carries only the
        // parent id, student id and telephone.
        getView().processingDialog();
        addSubscription(RequestClient.editStudent(new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .telephone(phone)
                .build())
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    // Only the success path is overridden; a failed edit goes to
                    // SimpleResponseObserver's own handling.
                    @Override
                    public void onResponse(EditStudentResponse result) {
                        getView().setSuccessResult();
                    }
                }));
    }
}
