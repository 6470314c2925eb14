package com.renteto.parents.x.event.rx;

/**
 * 编辑购物车状态的事件
 */
public class EditShopcarEvent {
}
