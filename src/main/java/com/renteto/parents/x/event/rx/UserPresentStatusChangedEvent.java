/*
 * Carries one boolean flag, isUserPresent, set by the constructor.
 */
package com.renteto.parents.x.event.rx;

/**
 * 用户显示状态改变的事件
 */
public class UserPresentStatusChangedEvent {
    public boolean isUserPresent;

    public UserPresentStatusChangedEvent(boolean isUserPresent) {
        this.isUserPresent = isUserPresent;
    }
}
