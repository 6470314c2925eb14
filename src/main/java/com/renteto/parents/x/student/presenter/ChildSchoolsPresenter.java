/*
 * Backs a school picker for a child: loadSchools searches schools by name and hands the result
 * list to the view, or shows an error page on failure. updateChildSchool saves the chosen school's
 * id and name onto the student and then reports success. The two calls are independent, and the
 * view decides when to call the second.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.ChildSchoolsParams;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.student.view.ChildSchoolsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class ChildSchoolsPresenter extends BasePresenter<ChildSchoolsView> {

    public void loadSchools(String schoolName) {
        addSubscription(RequestClient.getSchools(new ChildSchoolsParams.Builder().name(schoolName).build())
                .subscribe(new SimpleResponseObserver<ChildSchoolsResponse>() {
                    @Override
                    public void onResponse(ChildSchoolsResponse response) {
                        getView().fillSchools(response.result.data);
                    }

                    // super runs first so the base observer's own failure handling still happens
                    // before the switch to the error page.
                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        getView().displayErrorPage();
                    }
                }));
    }

    public void updateChildSchool(String studentId, String orgId, String schoolName) {
        // Only parent, student and school fields are set, so just the school is changed; a failure
        // falls to the base observer's default handling.
        addSubscription(RequestClient.editStudent(new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .studentSchoolId(orgId)
                .studentSchoolName(schoolName)
                .build())
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        getView().setSuccessResult();
                    }
                }));
    }
}
