/*
 * Drives the order payment confirmation screen. Each public method shows the processing dialog,
 * sends one request through RequestClient and passes the outcome back to the attached view, and
 * most observers dismiss the dialog in onBeforeResponseOperation before the result callbacks run.
 * getPayment either reports a completed balance payment or routes the response to the card, WeChat
 * or Alipay callback that matches the pay type. checkPayStatus, orderZeroPay and payQuickConfirm
 * report the paid or unpaid result through refreshOrderPayStatus. Bus subscriptions made in
 * registerObservers let a WeChat payment result trigger the view's status check and let a card
 * event reload the card list.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.CheckPayStatusParams;
import com.renteto.parents.api.params.PayCardParams;
import com.renteto.parents.api.params.YLPayConfirmParams;
import com.renteto.parents.api.params.YLPaymentParams;
import com.renteto.parents.api.params.ZeroPayParams;
import com.renteto.parents.api.response.CheckPayStatusResponse;
import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.api.response.PayConfirmResponse;
import com.renteto.parents.api.response.YLPayOrderResponse;
import com.renteto.parents.api.response.ZeroPayResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.WeChatPayResponseEvent;
import com.renteto.parents.x.event.rx.RefreshCardEvent;
import com.renteto.parents.x.ui.timetable.activity.HopePayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.view.HopePayOrderConfirmView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.ArrayList;

import rx.functions.Action1;

public class HopePayOrderConfirmPresenter extends BasePresenter<HopePayOrderConfirmView> {

    @Override
    protected void registerObservers() {
        // Calls the base registration first so its subscriptions stay in place alongside the two
        // added here.
        super.registerObservers();
        //微信支付成功后的回调接口
        addSubscription(RxBus.toObservable(WeChatPayResponseEvent.class)
                .subscribe(new Action1<WeChatPayResponseEvent>() {
                    @Override
                    public void call(WeChatPayResponseEvent result) {
                        // Bus events can arrive while no view is attached, so each handler checks
                        // first and drops the event rather than calling getView() on nothing.
                        if (isViewAttaching()) {
                            // In the WeChat SDK, errCode 0 means success, so a cancelled or failed
                            // payment triggers no status check.
                            if (result.getResp().errCode == 0) {
                                getView().checkPayStatus();
                            }
                        }
                    }
                }));
        // Card events only ask the view to reload its cards, and nothing from the event object is
        // read.
        addSubscription(RxBus.toObservable(RefreshCardEvent.class)
                .subscribe(new Action1<RefreshCardEvent>() {
                    @Override
                    public void call(RefreshCardEvent refreshCardEvent) {
                        if (isViewAttaching()) {
                            getView().refreshCard();
                        }
                    }
                }));
    }

    /**
     * payType is final because the anonymous observer reads it when the response arrives.
     */
    public void getPayment(String orderId, String parentId, String studentId, String agreeNo, final String payType) {
        getView().processingDialog();
        addSubscription(RequestClient.getHopeOrderPayment(new YLPaymentParams.Builder()
                .orderId(orderId)
                .parentId(parentId)
                .student_id(studentId)
                .agreeNo(agreeNo)
                .user_id(RenteToParent.getParentId())
                .pay_type(payType).build()).subscribe(new SimpleResponseObserver<YLPayOrderResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                // Runs before the result callbacks, so the dialog is already gone when the view
                // receives the outcome.
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(YLPayOrderResponse response) {
                // A true flag means the order was paid from the balance, so no card, WeChat or
                // Alipay step follows and the view is told the order is paid.
                if (response.result.balance_pay_sucess) {
                    getView().refreshOrderPayStatus(true);
                } else {
                    // Matches with contains rather than equals and checks card, then WeChat, then
                    // Alipay, so the first code found in payType wins. If payType contains none of
                    // the codes, the view gets nothing beyond the dismissed dialog.
                    if (payType.contains(HopePayOrderConfirmActivity.PayType.CardPay.getCode())) {
                        getView().provideParCardParams(response);

                    } else if (payType.contains(HopePayOrderConfirmActivity.PayType.WeChatPay.getCode())) {
                        getView().provideWeChatPayParams(response);

                    } else if (payType.contains(HopePayOrderConfirmActivity.PayType.AliPay.getCode())) {
                        getView().provideAliPayParams(response);

                    }
                }

            }

            @Override
            public void onResponseFail(String errorMsg) {
                // Dismisses the dialog here as well before switching the view to its error page.
                getView().dismissProcessingDialog();
                getView().displayErrorPage();
            }

        }));
    }

    /**
     * The student id is taken from the stored student, not passed in, while the order number is
     * sent as the order ID.
     */
    public void orderZeroPay(String orderNumber, String parentId) {
        getView().processingDialog();
        addSubscription(RequestClient.zeroPay(new ZeroPayParams.Builder()
                .orderID(orderNumber)
                .parentId(parentId)
                .studentId(SpsActions.getStudent().student_id)
                .build()).subscribe(new SimpleResponseObserver<ZeroPayResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(ZeroPayResponse response) {
                // The server's status flag is passed on directly as the paid state.
                getView().refreshOrderPayStatus(response.status);
            }

            @Override
            public void onResponseFail(String errorMsg) {
                getView().dismissProcessingDialog();
                // A network failure and a status failure both end in the same retry message.
                getView().getpayMentError("支付失败,请重试");
            }

            @Override
            public void onResponseStatusFail(String code, String errorMsg) {
                getView().dismissProcessingDialog();
                getView().getpayMentError("支付失败,请重试");
            }
        }));
    }

    /**
     * The order number is sent as the serial number to query.
     */
    public void checkPayStatus(String orderNo) {
        getView().processingDialog();
        addSubscription(RequestClient.checkPayStatusByKeywordField(new CheckPayStatusParams.Builder()
                .serialNumber(orderNo)
                .build()).subscribe(new SimpleResponseObserver<CheckPayStatusResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(CheckPayStatusResponse response) {
                // Only a result of exactly "1" counts as paid. Null or any other value reports
                // unpaid, and TextUtils.equals does not throw on null.
                getView().refreshOrderPayStatus(TextUtils.equals("1", response.result));
            }


            @Override
            public void onResponseFail(String message) {
                // A failed request is reported as unpaid rather than as an error page.
                getView().refreshOrderPayStatus(false);
            }

            // Left empty, so the string-form status failure adds no handling here, unlike the
            // overload below that receives the whole response.
            @Override
            public void onResponseStatusFail(String code, String message) {
            }

            @Override
            public void onResponseStatusFail(String errorCode, CheckPayStatusResponse response) {
                super.onResponseStatusFail(errorCode, response);
                getView().dismissProcessingDialog();
                // The code API_COMM_014 is treated as already paid, and any other status failure
                // reports the response's own status flag.
                if ("API_COMM_014".equals(response.code)) {
                    getView().refreshOrderPayStatus(true);
                } else {
                    getView().refreshOrderPayStatus(response.status);
                }
            }
        }));
    }

    /**
     * The current parent id is sent as both the parent id and the user id.
     */
    public void getPayCard() {
        getView().processingDialog();
        addSubscription(RequestClient.getPayCard(new PayCardParams.Builder()
                .parent_id(RenteToParent.getParentId())
                .user_id(RenteToParent.getParentId())
                .build())
                .subscribe(new SimpleResponseObserver<PayCardResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(PayCardResponse response) {
                        getView().providePayCard(response.result.data);
                    }

                    @Override
                    public void onResponseFail(String errorMsg) {
                        // On failure the view still gets a list, an empty one, so it can render
                        // the no-card state.
                        getView().providePayCard(new ArrayList<>());
                    }

                    @Override
                    public void onResponseStatusFail(String code, String errorMsg) {
                    }
                }));
    }

    /**
     * Confirms a card payment by sending the SMS code with the order number, the third-party info
     * and the agreement number, using the current parent id for both parent and user.
     */
    public void payQuickConfirm(String order_no, String sms_code, String thp_info, String agree_no) {
        getView().processingDialog();
        addSubscription(RequestClient.payConfirm(new YLPayConfirmParams.Builder()
                .agree_no(agree_no)
                .order_no(order_no)
                .sms_code(sms_code)
                .thp_info(thp_info)
                .parent_id(RenteToParent.getParentId())
                .user_id(RenteToParent.getParentId())
                .build())
                .subscribe(new SimpleResponseObserver<PayConfirmResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(PayConfirmResponse response) {
                        getView().refreshOrderPayStatus(response.status);
                    }

                    @Override
                    public void onResponseFail(String errorMsg) {
                        // Runs the base failure handling, then shows the error page.
                        super.onResponseFail(errorMsg);
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String code, String errorMsg) {
                        // A status failure only dismisses the dialog, and the pay status is not
                        // refreshed.
                        super.onResponseStatusFail(code, errorMsg);
                        getView().dismissProcessingDialog();
                    }
                }));
    }
}
