package com.renteto.parents.x.event.rx;

/**
 * 切换线上线下类型的事件
 */
public class ChangeNetTypeEvent {
}
