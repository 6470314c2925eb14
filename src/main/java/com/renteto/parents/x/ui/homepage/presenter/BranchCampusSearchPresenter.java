/*
 * Backs a branch-campus search screen for the current student. getBranchList sends a type "1"
 * branch query filtered by the given text, then shows either the list or the empty page, with the
 * error page on failure. updateChildSchool saves a chosen school on the student record and reports
 * success to the view.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.BranchListParams;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.x.ui.homepage.view.BranchCampusSearchView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class BranchCampusSearchPresenter extends BasePresenter<BranchCampusSearchView> {

    public void getBranchList(String educationCenterId) {
        getView().processingDialog();
        // The method argument is passed as the search filter.
        addSubscription(RequestClient
                .getBranchList(new BranchListParams.Builder()
                        .type("1")
                        .search(educationCenterId)
                        .studentId(SpsActions.getStudent().student_id)
                        .build())
                .subscribe(new SimpleResponseObserver<BranchListResponse>() {
                    @Override
                    public void onResponse(BranchListResponse response) {
                        // A null list and a zero-size list both lead to the empty page.
                        if (response.result.data == null || response.result.data.size() == 0) {
                            getView().displayEmptyPage();
                        } else {
                            getView().refreshCampus(response.result.data);
                        }
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // After the base handling, the error page replaces the list area.
                        super.onResponseFail(message);
                        getView().displayErrorPage();
                    }
                }));
    }

    /**
     * Sends the edit without a processing dialog. Only success reaches the view through
     * setSuccessResult, and failures are left to SimpleResponseObserver.
     */
    public void updateChildSchool(String studentId, String schoolChoose, String branchCampusId) {
        addSubscription(RequestClient
                .editStudent(new EditStudentParams.Builder()
                        .parentId(RenteToParent.getParentId())
                        .studentId(studentId)
                        .studentSchoolId(schoolChoose)
                        .studentSchoolName(branchCampusId).build())
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        getView().setSuccessResult();
                    }
                }));
    }
}
