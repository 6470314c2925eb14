/*
 * Holds a payment status code and the BaseResp from the WeChat SDK; WeChatPayStatus defines 0 as
 * paying, 1 as stepIntoPayPage and 2 as paid.
 */
package com.renteto.parents.x.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WeChatPayResponseEvent {
    public interface WeChatPayStatus{
        int paying = 0x0;
        int stepIntoPayPage = 0x01;
        int paid = 0x02;
    }
    private int payStatus;
    private BaseResp resp;
    public WeChatPayResponseEvent(int payStatus, BaseResp resp) {
        this.payStatus = payStatus;
        this.resp = resp;
    }
    public BaseResp getResp() {
        return resp;
    }
    public int getPayStatus() {
        return payStatus;
    }
}
