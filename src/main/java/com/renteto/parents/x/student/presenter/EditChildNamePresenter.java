/*
 * Renames one student with an edit-student request that carries only the parent id, student id and
 * new name, then calls setSuccessResult on the view after a successful response.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.EditChildNameView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class EditChildNamePresenter extends BasePresenter<EditChildNameView> {


    /**
     * No empty check is done here; whatever string the caller passes is sent, and failed responses
     * are left to SimpleResponseObserver.
     */
    public void editChildName(String studentId, String name) {
        addSubscription(RequestClient.editStudent(new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .name(name)
                .build())
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        getView().setSuccessResult();
                    }
                }));
    }
}
