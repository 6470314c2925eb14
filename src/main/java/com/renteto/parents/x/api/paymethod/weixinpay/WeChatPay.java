/*
 * Copies a server-issued payment entity into a WeChat SDK PayReq and sends it, using one app id
 * for the API instance, registration and request.
 */
package com.renteto.parents.x.api.paymethod.weixinpay;

import android.app.Activity;

import com.renteto.parents.api.response.OrderPaymentResponse;
import com.renteto.parents.x.config.AppConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPay {

    private IWXAPI msgApi;
    /**
     * Reused PayReq; each pay call rewrites the seven fields it sets before sending.
     */
    private PayReq req;

    public WeChatPay(Activity context) {
        msgApi = WXAPIFactory.createWXAPI(context, AppConfig.getAppId());
        req = new PayReq();
    }

    public void pay(OrderPaymentResponse.ResultBean.DataBean entity) {
        req.appId = AppConfig.getAppId();
        req.partnerId = entity.partnerid;
        req.prepayId = entity.prepayid;
        req.packageValue = entity.packageX;
        req.nonceStr = entity.noncestr;
        // Concatenation gives the String form PayReq.timeStamp takes.
        req.timeStamp = entity.timestamp + "";
        req.sign = entity.sign;
        sendPayReq();
    }


    private void sendPayReq() {
        // Registration repeats before every send.
        msgApi.registerApp(AppConfig.getAppId());
        msgApi.sendReq(req);
    }


}
