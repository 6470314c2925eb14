/*
 * Launches a WeChat mini program from the app through the WeChat OpenSDK. Each instance creates
 * its own IWXAPI with the app id from AppConfig, and both sendReq overloads build a
 * WXLaunchMiniProgram.Req with a page path and send it through that handle. The order overload
 * puts the pay type, the order id, the current student id and the parent id into the path's query.
 * getDefaultWebParams separately builds an ampersand-led query fragment from token, merchant and
 * app version values.
 */
package com.renteto.parents.x.api.wxprogram;

import android.content.Context;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.utils.ApiInternalUtils;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxMiniProgram {
    private IWXAPI api;

    public WxMiniProgram(Context context){
        api=WXAPIFactory.createWXAPI(context, AppConfig.getAppId());
    }

    /**
     * With orderId "A1" and payType "wx", the path reads
     * pages/course/appPayMent/appPayMent?&payType=wx&orderId=A1&student_id=, followed by the
     * student id and then the parent id.
     */
    public void sendReq(String orderId, String payType) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/course/appPayMent/appPayMent?"//拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                + "&payType=" + payType
                + "&orderId=" + orderId
                + "&student_id=" + SpsActions.getStudent().student_id
                + "&parent_id=" + RenteToParent.getParentId();
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public void sendReq(AddOrderResponse.ResultBean param, String payType) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/home/home?"//拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                + "&flow_no=";
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * Static, so it needs no instance; the result starts with "&" and is appended after an
     * existing query.
     */
    public static String getDefaultWebParams() {
        return "&token_key=" + ApiConfig.tokenVisitor.key()
                + "&token_val=" + ApiConfig.tokenVisitor.value()
                + "&packey=YOUR_PACKEY"
                + "&data_type=json"
                + "&merchant_id=" + ApiConfig.getMerchantId()
                + "&version=" + ApiInternalUtils.currentApkVersionName();
    }
}
