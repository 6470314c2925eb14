/*
 * Saves a new address for one student through the edit-student request, tagged with the current
 * parent's id, and tells the view once the server answers with success. Failures are left to
 * SimpleResponseObserver's default handling, so the view gets no callback from this class.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.EditChildAddressView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class EditChildAddressPresenter extends BasePresenter<EditChildAddressView> {

    public void editChildAddress(String studentId, String address) {
        // Only the address field is set on the builder besides the two ids.
        addSubscription(RequestClient.editStudent(new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .address(address)
                .build()).subscribe(new SimpleResponseObserver<EditStudentResponse>() {
            @Override
            public void onResponse(EditStudentResponse response) {
                getView().setSuccessResult();
            }
        }));
    }
}
