/*
 * Fetches a course's rolling detail and a rolling goods list for a purchase quantity, and passes
 * the results to the attached RollingDetailView. Each request opens the processing dialog first
 * and closes it in onBeforeResponseOperation, so the dialog is gone before the view gets any
 * result. Subscriptions go through addSubscription, so the base presenter holds them.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.RollingDetailsParams;
import com.renteto.parents.api.params.RollingSubmitListParams;
import com.renteto.parents.api.response.RollingDetailResponse;
import com.renteto.parents.api.response.RollingSubmitResponse;
import com.renteto.parents.x.ui.homepage.view.RollingDetailView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class RollingDetailPresenter extends BasePresenter<RollingDetailView> {
    /**
     * Requests details for one course id; a failure status that carries a parsed response sends
     * its status code to showCodeError.
     */
    public void loadDetails(String courseId) {
        getView().processingDialog();
        addSubscription(RequestClient.getRollingDetails(new RollingDetailsParams.Builder().courseId(courseId).build())
                .subscribe(new SimpleResponseObserver<RollingDetailResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(RollingDetailResponse response) {
                        getView().showDetails(response.result);
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String msg) {

                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, RollingDetailResponse response) {
                        super.onResponseStatusFail(statusCode, response);
                        getView().showCodeError(statusCode);
                    }

                }));
    }

    /**
     * Requests the goods list for the given course and quantity and hands the result to
     * showRollingOrder; no failure callbacks are overridden here.
     */
    public void getSumitOrder(String courseId, String purchaseNumber) {
        getView().processingDialog();
        // String.valueOf on a String argument returns it unchanged, or the text "null" when it is
        // null.
        addSubscription(RequestClient.getRollingGoodsList(new RollingSubmitListParams.Builder()
                .courseId(courseId)
                .purchaseNumber(String.valueOf(purchaseNumber))
                .build())
                .subscribe(new SimpleResponseObserver<RollingSubmitResponse>() {

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(RollingSubmitResponse response) {
                        getView().showRollingOrder(response.result);
                    }
                }));
    }
}
