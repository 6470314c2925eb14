/*
 * Requests the branch list for the current student and gives its data to the view. The processing
 * dialog is shown before the request and closed in onBeforeResponseOperation.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.BranchListParams;
import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.x.ui.homepage.view.BranchCampusView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class BranchCampusPresenter extends BasePresenter<BranchCampusView> {
    public void getBranchList(String educationCenterId){
        getView().processingDialog();
        // type is fixed to "1" and no search term is set, so the list depends only on the current
        // student's id.
        addSubscription(RequestClient
                .getBranchList(new BranchListParams.Builder()
                        .type("1")
                        .studentId(SpsActions.getStudent().student_id)
                        .build())
                .subscribe(new SimpleResponseObserver<BranchListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(BranchListResponse response) {
                        // response.result.data goes to the view unchecked, with no empty-page
                        // handling, unlike the search presenter.
                        getView().refreshCampus(response.result.data);
                    }
                }));
    }
}
