/*
 * Drives the apply-refund screen with two requests. getOrderRefundDetails loads refund details for
 * one order or a list of order ids, and addOrderRefund submits the refund with an amount and
 * reasons. Each shows a processing dialog, closes it before handling the reply and passes the
 * result object to the view. Detail loading switches the view to an error page on a network or
 * status failure, while a failed submission calls no view method here.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddRefundParams;
import com.renteto.parents.api.params.OrderRefundDetailsParams;
import com.renteto.parents.api.response.AddOrderRefundResponse;
import com.renteto.parents.api.response.OrderRefundDetailsResponse;
import com.renteto.parents.x.ui.mine.view.ApplyRefundView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.List;

import rx.Observable;

/**
 * 申请退款
 */
public class ApplyRefundPresenter extends BasePresenter<ApplyRefundView> {
    /**
     * 退款详情
     *
     * @param parent_id 家长id
     * @param order_id  订单id
     * @param type      订单类型
     */
    public void getOrderRefundDetails(String parent_id, String order_id, String type,List<String> orderIdList) {
        getView().processingDialog();

        // Both order_id and orderIdList are forwarded as given, so the caller decides whether one
        // order or several are looked up.
        Observable<OrderRefundDetailsResponse> orderInfo = RequestClient.getOrderRefundDetails(new OrderRefundDetailsParams.Builder()
                .parentId(parent_id)
                .orderId(order_id)
                .type(type)
                .orderIdList(orderIdList)
                .build());
        addSubscription(orderInfo.subscribe(new SimpleResponseObserver<OrderRefundDetailsResponse>() {
            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
                // Without details there is nothing to fill the refund form with, so the screen is
                // replaced by the error page.
                getView().displayErrorPage();
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(OrderRefundDetailsResponse response) {
                getView().refreshApplyRefundDetails(response.result);
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
                getView().displayErrorPage();
            }
        }));
    }

    /**
     * 申请退款
     *
     * @param order_id         订单id
     * @param type             订单类型
     * @param specify          对于对应的类型信息
     * @param refundableAmount 退款金额
     * @param quitReason       退款理由
     */
    public void addOrderRefund(String order_id, String type, String specify, String refundableAmount, List<String> quitReason,List<String> orderIdList) {
        // refundableAmount is sent unchanged as the money field, as a string, while quitReason and
        // orderIdList go through as lists.
        getView().processingDialog();
        // Unlike the details call, the parent id here comes from RenteToParent rather than from a
        // parameter.
        Observable<AddOrderRefundResponse> orderRefund = RequestClient.addOrderRefund(new AddRefundParams.Builder()
                .parentId(RenteToParent.getParentId())
                .orderId(order_id)
                .type(type)
                .specify(specify)
                .money(refundableAmount)
                .quitReason(quitReason)
                .orderIdList(orderIdList)
                .build());
        addSubscription(orderRefund.subscribe(new SimpleResponseObserver<AddOrderRefundResponse>() {
            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(AddOrderRefundResponse response) {
                // Only response.result is passed on, and network failures get just the base
                // observer's handling.
                getView().provideApplyRefundStatus(response.result);
            }
        }));
    }
}
