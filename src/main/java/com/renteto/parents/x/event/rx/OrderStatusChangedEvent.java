/*
 * Immutable pairing of an order id with its new int status, both held in final fields.
 */
package com.renteto.parents.x.event.rx;

/**
 * 订单状态改变的事件
 */
public class OrderStatusChangedEvent {
    public final int newStatus;
    public final String orderId;

    public OrderStatusChangedEvent(int newStatus, String orderId) {
        this.newStatus = newStatus;
        this.orderId = orderId;
    }
}
