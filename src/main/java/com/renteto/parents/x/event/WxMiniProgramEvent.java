/*
 * Carries one int status code, read back through getEventStatus; MiniProgramStatus defines 0 as
 * toOrderList and 1 as toInvoiceList.
 */
package com.renteto.parents.x.event;

/**
 *Description 微信小程序回调事件
 */
public class WxMiniProgramEvent {
    public interface MiniProgramStatus{
        int toOrderList = 0x0;
        int toInvoiceList = 0x01;
    }
    private int eventStatus;
    public WxMiniProgramEvent(int eventStatus) {
        this.eventStatus = eventStatus;
    }
    public int getEventStatus() {
        return eventStatus;
    }
}
