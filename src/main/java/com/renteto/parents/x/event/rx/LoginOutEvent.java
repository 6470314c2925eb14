package com.renteto.parents.x.event.rx;

/**
 * 登出的事件
 */
public class LoginOutEvent {
}
