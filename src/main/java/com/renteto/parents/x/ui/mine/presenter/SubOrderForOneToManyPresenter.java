/*
 * Backs a one-to-many order screen: it fetches campus information for an otoId and student, loads
 * the parent's students with defaultOnly(), and submits an order with the chosen details. Each
 * request shows the processing dialog and dismisses it in onBeforeResponseOperation. A bus
 * listener finishes the activity when a FinishEvent arrives whose host equals this view's host, so
 * only a view with that host closes.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddOtoOrderParams;
import com.renteto.parents.api.params.OtoCampusParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.ui.mine.view.SubOrderForOneToManyView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

public class SubOrderForOneToManyPresenter extends BasePresenter<SubOrderForOneToManyView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        //下单完成之后，结束界面
        addSubscription(RxBus.toObservable(FinishEvent.class).subscribe(new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent finishEvent) {
                // Both checks are needed: the view must be attached, and the event's host must
                // equal the view's host. The event's host is dereferenced first, so it must be
                // non-null.
                if (isViewAttaching() && finishEvent.host.equals(getView().host())) {
                    getView().visitActivity().finish();
                }
            }
        }));
    }

    /**
     * 获取1v n 校区信息
     */
    public void getOtoCampus(String otoId, String studentId) {
        // The campus lookup sends parentId, otoId and studentId. No failure callback is
        // overridden, so failures get only the base handling.
        getView().processingDialog();
        addSubscription(RequestClient.getOtoCampus(new OtoCampusParams.Builder()
                .parentId(RenteToParent.getParentId())
                .otoId(otoId)
                .studentId(studentId)
                .build())
                .subscribe(new SimpleResponseObserver<OtoCampusResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(OtoCampusResponse response) {
                        getView().fillCampus(response.result);
                    }
                }));
    }

    /**
     * 加载孩子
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
                    public void onResponseStatusFail(String status, String message) {
                        super.onResponseStatusFail(status, message);
                        // A status failure shows the error page after the base handling.
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        super.onResponseFail(message);
                        // The dialog is dismissed here as well as in onBeforeResponseOperation.
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();
                    }

                }));
    }


    /**
     * 下单
     */
    public void addOtoOrder(String otoId, String otoSonId,String teachingMode, String classHour, String studentId, String money, String studentName, String campusId) {
        // Every order field is passed as a string, including class hour and money, and goes
        // unchanged into AddOtoOrderParams along with the parent id.
        getView().processingDialog();
        addSubscription(RequestClient.addOtoOrder(new AddOtoOrderParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .studentName(studentName)
                .campusId(campusId)
                .otoId(otoId)
                .otoSonId(otoSonId)
                .teachingMode(teachingMode)
                .classHour(classHour)
                .money(money)
                .build())
                .subscribe(new SimpleResponseObserver<AddOrderResponse>() {
                    // Empty body without super: a plain request failure gives the view no
                    // callback.
                    @Override
                    public void onResponseFail(String message) {

                    }

                    // This message overload is also empty and skips the base handling. The
                    // overload taking an AddOrderResponse, below, is the one that reports to the
                    // view.
                    @Override
                    public void onResponseStatusFail(String status, String message) {

                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(AddOrderResponse addOrderResponse) {
                        // The whole response goes to refreshAddOrderState.
                        getView().refreshAddOrderState(addOrderResponse);
                    }

                    @Override
                    public void onResponseStatusFail(String status, AddOrderResponse result) {
                        super.onResponseStatusFail(status, result);
                        // After the base handling, the status code and the typed response reach
                        // the view through addOrderErrorCode.
                        getView().addOrderErrorCode(status, result);
                    }
                }));
    }
}
