package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.GetPayMethodResponse;
import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Confirming and paying an order: the pay methods, the order made, the parameters of each way to
 * pay and the pay status.
 */
public interface PayOrderConfirmView extends BaseView {
    void payMethod(GetPayMethodResponse.PayMethod payMethod);

    void getPayOrderConfirm(AddOrderResponse orderPayment);

    void displayErrorPage();

    void provideSerialNumber(String serial_number);

    void aLiPayResult(String resultStatus, String result);

    void aliPayError();

    void provideWeChatParams(OrderPaymentResponse.ResultBean.DataBean dataBean);

    void codePayParams(String params);

    /**
     * Asks the screen to check the pay status again (back from the WeChat mini program).
     */
    void checkPayStatus();

    void intentEvent(int event);

    void refreshOrderPayStatus(boolean isSuccess);

    void refreshOrderPayStatusErr();

    void getpayMentError(String error);
}
