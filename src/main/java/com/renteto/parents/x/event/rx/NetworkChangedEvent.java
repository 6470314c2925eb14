package com.renteto.parents.x.event.rx;

/**
 * 网络改变的事件
 */
public class NetworkChangedEvent {
}
