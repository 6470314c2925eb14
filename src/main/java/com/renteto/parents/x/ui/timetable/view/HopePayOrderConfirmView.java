/*
 * Screen contract for order confirmation and payment: the screen receives the created order,
 * payment parameters for card, WeChat Pay and Alipay, each carried in a YLPayOrderResponse, a
 * code-pay URL, a serial number, the user's pay cards, and payment status, results or errors. It
 * also has hooks to check status, refresh cards and show an error page.
 */
package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.api.response.YLPayOrderResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface HopePayOrderConfirmView extends BaseView {
    void getPayOrderConfirm(HopeAddOrderResponse confirmOrderPayBean);

    void provideParCardParams(YLPayOrderResponse oDemandChargeToZhibo);

    void provideWeChatPayParams(YLPayOrderResponse oDemandChargeToZhibo);

    void provideAliPayParams(YLPayOrderResponse oDemandChargeToZhibo);

    void provideSerialNumber(String serialNumber);

    void checkPayStatus();

    void refreshOrderPayStatus(boolean isPay);

    void getpayMentError(String msg);

    void aLiPayResult(String resultStatus, String result);

    void refreshCard();

    void codePayParams(String url);

    void displayErrorPage();

    void providePayCard(List<PayCardResponse.ResultBean.PayCard> payCards);
}
