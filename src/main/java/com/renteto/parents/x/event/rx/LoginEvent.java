package com.renteto.parents.x.event.rx;

/**
 * 登录的事件
 */
public class LoginEvent {
}
