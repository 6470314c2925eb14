package com.renteto.parents.x.event.rx;

/**
 *  切换机构的事件
 */
public class ChangeMerchantEvent {

}
