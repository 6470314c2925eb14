/*
 * Drives the order confirmation and payment screen: it loads the merchant's pay methods, fetches
 * confirmation details from one of three endpoints chosen by purchase type, starts a payment
 * (Alipay, WeChat, code pay or a zero-amount order) and queries payment status by serial number.
 * Each request method opens the view's processing dialog before subscribing and closes it once a
 * response arrives. Results go back to the view through PayOrderConfirmView callbacks.
 * orderPayment gives the view a serial number, and checkPayStatus queries status by serial number.
 * Two RxBus subscriptions relay WeChat pay results and mini-program events to the view, and only
 * while one is attached.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.BaseParams;
import com.renteto.parents.api.params.CheckPayStatusParams;
import com.renteto.parents.api.params.ConfirmPaymentParams;
import com.renteto.parents.api.params.OrderPaymentParams;
import com.renteto.parents.api.params.ZeroPayParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.CheckPayStatusResponse;
import com.renteto.parents.api.response.GetPayMethodResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.api.response.ZeroPayResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.api.paymethod.alipay.AliPay;
import com.renteto.parents.x.config.PayConfig;
import com.renteto.parents.x.event.WeChatPayResponseEvent;
import com.renteto.parents.x.event.WxMiniProgramEvent;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.view.PayOrderConfirmView;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.Map;

import rx.functions.Action1;

public class PayOrderConfirmPresenter extends BasePresenter<PayOrderConfirmView>{



    /**
     * Adds the two bus subscriptions through addSubscription, the same way request subscriptions
     * are added. The super call keeps whatever BasePresenter registers.
     */
    @Override
    protected void registerObservers() {
        super.registerObservers();

        addSubscription(
                RxBus.toObservable(WeChatPayResponseEvent.class).subscribe(new Action1<WeChatPayResponseEvent>() {
                    @Override
                    public void call(WeChatPayResponseEvent weChatPayResponseEvent) {
                        // The bus is global, so this check restricts getView() calls to times when
                        // a view is attached.
                        if (isViewAttaching()){
                            // Only errCode 0, the WeChat SDK's success code, asks the view to
                            // check pay status. Cancelled or failed responses are dropped here
                            // without telling the view.
                            if (weChatPayResponseEvent.getResp().errCode==0)
                                getView().checkPayStatus();
                        }
                    }
                })
        );
        addSubscription(
                RxBus.toObservable(WxMiniProgramEvent.class).subscribe(new Action1<WxMiniProgramEvent>() {
                    @Override
                    public void call(WxMiniProgramEvent wxMiniProgramEvent) {
                        // Mini-program events are forwarded without filtering; their status value
                        // is interpreted by the view.
                        if (isViewAttaching())
                            getView().intentEvent(wxMiniProgramEvent.getEventStatus());
                    }
                })
        );

    }



    /**
     * Fetches the merchant's pay methods using empty base params and hands a non-null result to
     * the view.
     */
    public void getPayMode(final PayOrderConfirmActivity.PayType type){
        getView().processingDialog();
        addSubscription(
                RequestClient.getMerchantPayMode(new BaseParams())
                        .subscribe(new SimpleResponseObserver<GetPayMethodResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(GetPayMethodResponse response) {
                                // A null result is ignored: the dialog has closed, but neither a
                                // method list nor an error page is shown.
                                if (response.result != null){
                                    getView().payMethod(response.result);
                                }
                            }

                            @Override
                            public void onResponseFail(String message) {
                                // On failure the screen switches to the error page.
                                getView().dismissProcessingDialog();
                                getView().displayErrorPage();
                            }

                        })
        );
    }


    /**
     * Confirmation request for the ordinary purchase types; purchaseType is passed through
     * unchanged in the params.
     */
    public void getOrdinaryPayment(String orderId, String parentId, String purchaseType) {
        getView().processingDialog();
        addSubscription(
                RequestClient.getMyOrderConfirmPayment(
                        new ConfirmPaymentParams.Builder()
                                .orderId(orderId)
                                .parentId(parentId)
                                .type(purchaseType)
                                .build()
                )
                        .subscribe(new SimpleResponseObserver<AddOrderResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(AddOrderResponse response) {
                                // The three confirm methods share this callback, so the view gets
                                // the same response type whichever endpoint answered.
                                getView().getPayOrderConfirm(response);
                            }

                            @Override
                            public void onResponseFail(String message) {
                                getView().dismissProcessingDialog();
                                getView().displayErrorPage();
                            }

                        })
        );
    }

    /**
     * Same flow as getOrdinaryPayment but against the rolling confirmation endpoint.
     */
    public void getRollingPayment(String orderId, String parentId, String purchaseType) {
        getView().processingDialog();
        addSubscription(
                RequestClient.getRollingConfirmPayment(
                        new ConfirmPaymentParams.Builder()
                                .orderId(orderId)
                                .parentId(parentId)
                                .type(purchaseType)
                                .build()
                )
                        .subscribe(new SimpleResponseObserver<AddOrderResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(AddOrderResponse response) {
                                getView().getPayOrderConfirm(response);
                            }

                            @Override
                            public void onResponseFail(String message) {
                                getView().dismissProcessingDialog();
                                getView().displayErrorPage();
                            }

                        })
        );
    }

    /**
     * The full-time endpoint takes no type, so the builder gets only the order and parent ids.
     */
    public void getFullTimePayment(String orderId, String parentId) {
        getView().processingDialog();
        addSubscription(
                RequestClient.getFullTimeConfirmPayment(
                        new ConfirmPaymentParams.Builder()
                                .orderId(orderId)
                                .parentId(parentId)
                                .build()
                )
                        .subscribe(new SimpleResponseObserver<AddOrderResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(AddOrderResponse response) {
                                getView().getPayOrderConfirm(response);
                            }

                            @Override
                            public void onResponseFail(String message) {
                                getView().dismissProcessingDialog();
                                getView().displayErrorPage();
                            }

                        })
        );
    }

    /**
     * The match is an exact string comparison, so a value such as " 3" with a space, or any code
     * outside the cases, falls through without sending a request or opening a dialog.
     */
    public void getMyOrderConfirmPayment(String orderId, String parentId, String purchaseType) {
        //订单购买方式：1、2 普通确认接口，3 滚动确认接口，4 全日制确认接口
        switch (purchaseType) {
            case "1":
            case "2":
                getOrdinaryPayment(orderId, parentId, purchaseType);
                break;
            case "3":
                getRollingPayment(orderId, parentId, purchaseType);
                break;
            case "4":// 全日制接口
                getFullTimePayment(orderId, parentId);
                break;
        }
    }



    /**
     * pay_type is final because the response callback branches on that same value to hand the
     * server's payload to the matching channel.
     */
    public void orderPayment(final String pay_type, String orderId, String parentId) {
        getView().processingDialog();
        addSubscription(
                RequestClient.orderPayment(
                        new OrderPaymentParams.Builder()
                                .orderID(orderId)
                                .parentId(parentId)
                                .pay_type(pay_type)
                                .build()
                )
                        .subscribe(new SimpleResponseObserver<OrderPaymentResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(OrderPaymentResponse response) {
                                // The serial number goes to the view first, for every channel,
                                // because status checks are made by serial number.
                                getView().provideSerialNumber(response.result.serial_number);
                                if (PayConfig.ALI_PAY.equals(pay_type)) {
                                    // The Alipay SDK call needs the host activity, taken from the
                                    // view. The resultStatus and result entries of its map are
                                    // passed on raw for the view to interpret.
                                    addSubscription(
                                            AliPay.pay(getView().visitActivity(), response.result.data)
                                                    .subscribe(new ObjectObserver<Map<String, String>>() {
                                                        @Override
                                                        public void onNext(Map<String, String> stringStringMap) {
                                                            getView().aLiPayResult(stringStringMap.get("resultStatus"), stringStringMap.get("result"));
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            // An error thrown by the Alipay call is reported
                                                            // separately from a non-success resultStatus.
                                                            getView().aliPayError();
                                                        }
                                                    })
                                    );
                                } else if (PayConfig.WECHAT_PAY.equals(pay_type)) {
                                    // For WeChat the presenter only passes weixin_data to the
                                    // view; the payment outcome returns through the
                                    // WeChatPayResponseEvent subscription in registerObservers.
                                    getView().provideWeChatParams(response.result.weixin_data);
                                } else if(PayConfig.CODE_PAY.equals(pay_type)){
                                    // Code pay forwards data only when it is non-empty; a null or
                                    // empty payload gives the view nothing and shows no error.
                                    if(!TextUtils.isEmpty(response.result.data))
                                        getView().codePayParams(response.result.data);
                                }
                            }

                            // A status failure that carries a response body shows its
                            // code_user_msg as a toast.
                            @Override
                            public void onResponseStatusFail(String code, OrderPaymentResponse response) {
                                getView().toastMsg(response.code_user_msg);
                            }

                            // The two remaining failure callbacks only close the dialog, so the
                            // user sees no message on those paths.
                            @Override
                            public void onResponseFail(String message) {
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponseStatusFail(String code, String message) {
                                getView().dismissProcessingDialog();
                            }

                        })
        );
    }

    /**
     * Settles an order without any payment channel; the response status goes straight to
     * refreshOrderPayStatus.
     */
    public void orderZeroPay(String orderId, String parentId) {
        getView().processingDialog();
        addSubscription(
                RequestClient.zeroPay(
                        new ZeroPayParams.Builder()
                                .orderID(orderId)
                                .parentId(parentId)
                                .build()
                )
                        .subscribe(new SimpleResponseObserver<ZeroPayResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(ZeroPayResponse response) {
                                getView().refreshOrderPayStatus(response.status);
                            }

                            @Override
                            public void onResponseFail(String message) {
                                getView().dismissProcessingDialog();
                                // Both failure paths show the same fixed retry message.
                                getView().getpayMentError("支付失败,请重试");
                            }

                            @Override
                            public void onResponseStatusFail(String code,String message) {
                                getView().dismissProcessingDialog();
                                getView().getpayMentError("支付失败,请重试");
                            }

                        })
        );
    }

    public void checkPayStatus(final String serialNumber) {
        getView().processingDialog();
        addSubscription(
                RequestClient.checkPayStatusByKeywordField(
                        new CheckPayStatusParams.Builder()
                                .serialNumber(serialNumber)
                                .build()
                )
                        .subscribe(new SimpleResponseObserver<CheckPayStatusResponse>() {
                            @Override
                            public void onBeforeResponseOperation() {
                                super.onBeforeResponseOperation();
                                getView().dismissProcessingDialog();
                            }

                            @Override
                            public void onResponse(CheckPayStatusResponse response) {
                                // TextUtils.equals treats null safely, so only a result of exactly
                                // "1" counts as paid; "0", "", or null all count as unpaid.
                                getView().refreshOrderPayStatus(TextUtils.equals("1", response.result));
                            }

                            @Override
                            public void onResponseStatusFail(String code, CheckPayStatusResponse response) {
                                super.onResponseStatusFail(code,response);
                                getView().dismissProcessingDialog();
                                // A response with code API_COMM_014 is reported as paid even
                                // though it arrives as a status failure. Any other code passes the
                                // response's own status.
                                if ("API_COMM_014".equals(response.code)){
                                    getView().refreshOrderPayStatus(true);
                                } else {
                                    getView().refreshOrderPayStatus(response.status);
                                }
                            }

                            @Override
                            public void onResponseFail(String message) {
                                // A failed request reports the order as unpaid rather than showing
                                // an error page.
                                getView().refreshOrderPayStatus(false);
                            }

                            @Override
                            public void onResponseStatusFail(String code, String message) {

                            }
                        })
        );
    }
}
