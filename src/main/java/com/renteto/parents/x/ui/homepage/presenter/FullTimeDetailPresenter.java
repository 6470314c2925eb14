/*
 * Requests the order summary for one course id, with the processing dialog open until the response
 * is handled. A result goes to showFullTimeOrder, and a status failure's code goes to
 * showCodeError.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.FullTimeSubParams;
import com.renteto.parents.api.response.FullTimeSubResponse;
import com.renteto.parents.x.ui.homepage.view.FullTimeDetailView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Asks for the order summary of a full-time course before its order is submitted.
 */
public class FullTimeDetailPresenter extends BasePresenter<FullTimeDetailView> {

    public void getSumitOrder(String courseId) {
        getView().processingDialog();
        addSubscription(RequestClient.getFullTimeOrder(new FullTimeSubParams.Builder()
                .courseId(courseId)
                .build())
                .subscribe(new SimpleResponseObserver<FullTimeSubResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // Closed before either outcome reaches the view.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(FullTimeSubResponse response) {
                        // Only response.result is passed on, not the whole response.
                        getView().showFullTimeOrder(response.result);
                    }

                    // The status code reaches the view only through the overload with the body.
                    @Override
                    public void onResponseStatusFail(String statusCode, FullTimeSubResponse response) {
                        // The base handling runs first, and then the view gets the code.
                        super.onResponseStatusFail(statusCode, response);
                        getView().showCodeError(statusCode);
                    }
                }));
    }
}
