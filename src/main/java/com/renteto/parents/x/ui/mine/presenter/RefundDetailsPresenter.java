/*
 * Fetches one refund application's details by service number for the current parent, shows them,
 * and can cancel that application. A bus listener finishes the hosting activity on
 * ApplyRefundEvent type 2, the type QuitApplyRecordPresenter reports as a submitted application.
 * Each request shows the processing dialog first and dismisses it in onBeforeResponseOperation.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditApplyRefundParams;
import com.renteto.parents.api.params.RefundDetailsParams;
import com.renteto.parents.api.response.EditApplyRefundResponse;
import com.renteto.parents.api.response.RefundDetailsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.ApplyRefundEvent;
import com.renteto.parents.x.ui.mine.view.RefundDetailsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.functions.Action1;

/**
 * Des: 退款申请详情
 */
public class RefundDetailsPresenter extends BasePresenter<RefundDetailsView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        //监听提交申请
        addSubscription(RxBus.toObservable(ApplyRefundEvent.class).subscribe(new Action1<ApplyRefundEvent>() {
            @Override
            public void call(ApplyRefundEvent event) {
                // The activity is finished only while the view is attached and only for type 2;
                // type 1 and other types are ignored here.
                if (isViewAttaching()) {
                    if (2 == event.type) {
                        getView().visitActivity().finish();
                    }
                }
            }
        }));
    }

    /**
     * 退款申请详情
     *
     * @param serviceNumber 服务编号
     */
    public void getRefundRecordsDetails(String serviceNumber) {
        getView().processingDialog();
        addSubscription(RequestClient.getRefundRecordsDetails(new RefundDetailsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .service_number(serviceNumber)
                .build())
                .subscribe(new SimpleResponseObserver<RefundDetailsResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(RefundDetailsResponse response) {
                        // The whole result object goes to the view unchanged.
                        getView().provideRefundDetails(response.result);
                    }

                    @Override
                    public void onResponseFail(String message) {
                        super.onResponseFail(message);
                        // After the base failure handling, the details screen switches to its
                        // error page.
                        getView().displayErrorPage();
                    }
                }));
    }

    /**
     * 取消申请
     *
     * @param serviceNumber 服务编号
     */
    public void cancelApplyRefund(String serviceNumber) {
        // Same cancel request as in the record list, but success is reported through
        // provideEditApplyStatus with no message text.
        getView().processingDialog();
        addSubscription(
                RequestClient.cancelApplyRefund(new EditApplyRefundParams.Builder()
                        .parentId(RenteToParent.getParentId())
                        .service_number(serviceNumber)
                        .build())
                        .subscribe(new SimpleResponseObserver<EditApplyRefundResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(EditApplyRefundResponse response) {
                                // Only status "1" counts as cancelled; other statuses give no view
                                // update.
                                if ("1".equals(response.result.status)) {
                                    getView().provideEditApplyStatus();
                                }
                            }

                            @Override
                            public void onResponseFail(String message) {
                                // Failure is left entirely to the base observer's handling.
                                super.onResponseFail(message);

                            }
                        }));
    }
}
