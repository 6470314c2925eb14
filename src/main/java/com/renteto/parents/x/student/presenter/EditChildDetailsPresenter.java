/*
 * Looks up schools matching a name for the child-details view and records a chosen school on a
 * student. loadSchools passes response.result.data straight to fillSchools or, when the call
 * fails, shows the error page. updateChildSchool sends an edit-student request with the parent id,
 * student id and school id and name, and calls setSuccessResult when it succeeds.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ChildSchoolsParams;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.EditChildDetailsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class EditChildDetailsPresenter extends BasePresenter<EditChildDetailsView> {

    public void loadSchools(String schoolName) {
        addSubscription(RequestClient.getSchools(new ChildSchoolsParams.Builder().name(schoolName).build())
                .subscribe(new SimpleResponseObserver<ChildSchoolsResponse>() {
                    @Override
                    public void onResponse(ChildSchoolsResponse response) {
                        getView().fillSchools(response.result.data);
                    }

                    // Calling super first keeps the base observer's failure handling in place
                    // before the view switches to its error page.
                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        getView().displayErrorPage();
                    }
                }));
    }

    public void updateChildSchool(String studentId, String orgId, String schoolName) {
        addSubscription(RequestClient.editStudent(new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .studentSchoolId(orgId)
                .studentSchoolName(schoolName)
                .build())
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    // Only success is handled here; a failed edit gets no view callback from this
                    // class.
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        getView().setSuccessResult();
                    }
                }));
    }

}
