package com.renteto.parents.x.event.rx;

/**
 * 刷新界面的事件
 */
public class RefreshCardEvent {
}
