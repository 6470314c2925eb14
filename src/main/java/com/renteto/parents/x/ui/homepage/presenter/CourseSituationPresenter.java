/*
 * Loads the course situation for one goods item and sub-order of the current parent and stored
 * student, showing an empty page when no data comes back and an error page on either failure
 * callback.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CourseSituationParams;
import com.renteto.parents.api.response.CourseSituationResponse;
import com.renteto.parents.x.ui.homepage.view.CourseSituationView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

/**
 * Describe：课程情况
 */
public class CourseSituationPresenter extends BasePresenter<CourseSituationView> {

    public void loadCourseSituation(String goodsId, String subOrderId) {
        getView().processingDialog();
        // Parent id from the app object; the student id comes from the stored student.
        String userId = RenteToParent.getParentId();
        addSubscription(RequestClient.loadCourseSituation(
                new CourseSituationParams.Builder()
                        .parentId(userId)
                        .goodsId(goodsId)
                        .subOrderId(subOrderId)
                        .studentId(SpsActions.getStudent().student_id)
                        .build())
                .subscribe(new SimpleResponseObserver<CourseSituationResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        // Ends both the refresh indicator and the processing dialog before the
                        // result is handled, so neither is left showing on success or failure.
                        super.onBeforeResponseOperation();
                        getView().refreshCompleted();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(CourseSituationResponse response) {
                            // Zero items shows the empty page instead of handing an empty list to
                            // the view.
                            if (DataUtils.getSize(response.result.data) == 0) {
                                getView().displayEmptyPage();
                            } else {
                                getView().providerCourseSituation(response.result.data);
                            }
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        // Unlike onResponseFail below, this does not call super before showing the
                        // error page.
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        super.onResponseFail(message);
                        getView().displayErrorPage();
                    }
                }));
    }

}
