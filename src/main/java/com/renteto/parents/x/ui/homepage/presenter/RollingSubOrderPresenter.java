/*
 * Backs the rolling order submission screen: it loads the parent's default child, submits a
 * rolling order, and closes the screen when a matching FinishEvent arrives on RxBus. loadChildren
 * and addRollingOrder both open the processing dialog, close it in onBeforeResponseOperation and
 * send results or error states to RollingSubOrderView. The FinishEvent subscription is added in
 * registerObservers and is held by the base presenter alongside the request subscriptions. Both
 * requests read the parent id from RenteToParent at call time.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddRollingOrderParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.ui.homepage.view.RollingSubOrderView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class RollingSubOrderPresenter extends BasePresenter<RollingSubOrderView> {

    /**
     * Asks for the current parent's student list, narrowed by defaultOnly, and passes the result
     * to fillChildren; any failure switches the view to its error page.
     */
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
                        getView().fillChildren(response.result);
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String msg) {
                        super.onResponseStatusFail(statusCode, msg);
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseFail(String error) {
                        // A transport-level failure also clears the dialog and shows the error
                        // page, matching the status-failure branch.
                        super.onResponseFail(error);
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();
                    }
                }));
    }

    /**
     * Subscribes to FinishEvent broadcasts so that another screen can close this one.
     */
    @Override
    protected void registerObservers() {
        super.registerObservers();
        //执行注册事件
        addSubscription(RxBus.toObservable(FinishEvent.class)
                .subscribe(new Action1<FinishEvent>() {
                    @Override
                    public void call(FinishEvent finishEvent) {
                        // The attachment check comes first because the host comparison calls
                        // getView(); an event whose host differs from this view's host is ignored,
                        // so only the screen it was addressed to finishes.
                        if (isViewAttaching()
                                && finishEvent.host.equals(getView().host())) {
                            getView().visitActivity().finish();
                        }
                    }
                }));
    }

    /**
     * Submits a rolling order for the chosen student, course, quantity and total price, with
     * mold.getValidate() as the isVerification flag. A success response goes to
     * refreshAddOrderState, and a failure status with a parsed response goes to addOrderErrorCode
     * with its code.
     */
    public void addRollingOrder(String courseId, String purchaseNumber, String totalPrice, String studentName, String studentId, Constants.ValidateOrderMold mold) {
        getView().processingDialog();
        addSubscription(RequestClient.addRollingOrder(new AddRollingOrderParams.Builder()
                .parentId(RenteToParent.getParentId())
                .courseId(courseId)
                .studentName(studentName)
                .purchaseNumber(purchaseNumber)
                .totalPrice(totalPrice)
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

                    @Override
                    public void onResponseFail(String error) {
                        super.onResponseFail(error);
                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, String msg) {

                    }

                    @Override
                    public void onResponseStatusFail(String statusCode, AddOrderResponse response) {
                        super.onResponseStatusFail(statusCode, response);
                        getView().addOrderErrorCode(statusCode, response);
                    }
                }));
    }
}
