/*
 * Drives the order screen for a full-time course. loadChildren fetches the parent's student list
 * built with defaultOnly and hands it to fillChildren. addFullTimeOrder posts the order for the
 * chosen student and reports the outcome through refreshAddOrderState or addOrderErrorCode. Each
 * request opens the processing dialog and closes it before its response is handled.
 * registerObservers listens on RxBus for FinishEvent and finishes the hosting activity when the
 * event's host equals the view's host, so another screen can close this one by posting that event.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddFullTimeOrderParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.ui.homepage.view.FullTimeSubOrderView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

/**
 * Presenter for submitting a full-time course order: it loads the parent's default child, creates
 * the order, and closes the screen when a FinishEvent for its host arrives.
 */
public class FullTimeSubOrderPresenter extends BasePresenter<FullTimeSubOrderView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // The subscription goes through addSubscription like the requests, so it is held alongside
        // them.
        addSubscription(RxBus.toObservable(FinishEvent.class)
                .subscribe(new Action1<FinishEvent>() {
                    @Override
                    public void call(FinishEvent finishEvent) {
                        // The attached check comes before getView, so an event that arrives with
                        // no view attached is ignored.
                        if (isViewAttaching()
                                && finishEvent.host.equals(getView().host())) {
                            getView().visitActivity().finish();
                        }
                    }
                }));
    }

    public void loadChildren() {
        getView().processingDialog();
        addSubscription(RequestClient.getStudentList(new StudentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .defaultOnly()
                .build())
                .subscribe(new SimpleResponseObserver<StudentsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(StudentsResponse response) {
                        // The view receives result as a whole.
                        getView().fillChildren(response.result);
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String msg) {
                        super.onResponseStatusFail(statusCode, msg);
                        // A status failure and a request failure both replace the screen with the
                        // error page after the base handling runs.
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseFail(String error) {
                        super.onResponseFail(error);
                        getView().displayErrorPage();
                    }
                }));
    }

    /**
     * The mold supplies the isVerification value of the order.
     */
    public void addFullTimeOrder(String courseId, String totalAmount, String studentName, String studentId, Constants.ValidateOrderMold mold) {
        getView().processingDialog();
        addSubscription(RequestClient.addFullTimeOrder(new AddFullTimeOrderParams.Builder()
                .parentId(RenteToParent.getParentId())
                .courseId(courseId)
                .totalAmount(totalAmount)
                .studentName(studentName)
                .studentId(studentId)
                .isVerification(mold.getValidate())
                .build())
                .subscribe(new SimpleResponseObserver<AddOrderResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(AddOrderResponse response) {
                        getView().refreshAddOrderState(response);
                    }

                    // Left empty, so this overload adds nothing and does not call the base. Status
                    // failures reach the view through the overload below.
                    @Override
                    public void onResponseStatusFail(String statusCode, String msg) {

                    }

                    // Status failures reach the view with both the code and the response body.
                    @Override
                    public void onResponseStatusFail(String statusCode, AddOrderResponse response) {
                        // The base handling runs first.
                        super.onResponseStatusFail(statusCode, response);
                        getView().addOrderErrorCode(statusCode, response);
                    }
                }));
    }
}
