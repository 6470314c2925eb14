/*
 * Sends the leave-related requests for the current student and hands the results to an
 * AskLeaveView. Each public method shows a processing dialog, builds its params with the student
 * id read from SpsActions, and registers the request through addSubscription. The dialog is closed
 * in onBeforeResponseOperation, and the data is then passed to the view. The course details are
 * expected to be loaded before a leave request is added.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddLeaveParams;
import com.renteto.parents.api.params.ArtCourseDetailsParams;
import com.renteto.parents.api.response.AddLeaveResponse;
import com.renteto.parents.api.response.ArtDetailsResponse;
import com.renteto.parents.x.ui.homepage.view.AskLeaveView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class AskLeavePresenter extends BasePresenter<AskLeaveView> {
    /**
     * Fetches one course's details for the current student, identified by goodsId, and gives the
     * whole result to refreshArtDetails.
     */
    public void loadCourseDetails(String goodsId) {
        getView().processingDialog();
        // The student id is read at call time, so the request follows whichever student SpsActions
        // holds now; a null student here would throw before any request is sent.
        String student_id = SpsActions.getStudent().student_id;
        addSubscription(RequestClient
                .loadArtDetails(new ArtCourseDetailsParams.Builder()
                        .studentId(student_id)
                        .goodsId(goodsId)
                        .build())
                .subscribe(new SimpleResponseObserver<ArtDetailsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        // super runs first so the base observer's own pre-response handling is
                        // kept; the dialog opened at the start of the method is then closed here.
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(ArtDetailsResponse response) {
                        getView().refreshArtDetails(response.result);
                    }
                }));
    }

    /**
     * Submits a leave request: type becomes the reason, the date range and lesson ids are passed
     * as given, and the parent id is recorded as creator.
     */
    public void addLeave(String goodsId, String type, String fromDate, String toDate, String fromLessons) {
        getView().processingDialog();
        String student_id = SpsActions.getStudent().student_id;
        // businessType is a fixed "3" for every request sent from this method.
        addSubscription(RequestClient
                .addLeave(new AddLeaveParams.Builder()
                        .studentId(student_id)
                        .goodsId(goodsId)
                        .reason(type)
                        .startDate(fromDate)
                        .endDate(toDate)
                        .lessonIds(fromLessons)
                        .created(RenteToParent.getParentId())
                        .businessType("3")
                        .build())
                .subscribe(new SimpleResponseObserver<AddLeaveResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(AddLeaveResponse response) {
                        // The whole response is passed on, so the view decides from its status how
                        // to report the submission.
                        getView().providerAddLeaveStatus(response);
                    }
                }));
    }
}
