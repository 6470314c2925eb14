/*
 * Carries one public int type code, stored as given.
 */
package com.renteto.parents.x.event.rx;

/**
 * activity,fragment生命周期回调方法的事件
 */
public class LifecycleCallbackEvent {
    public int type;
    public LifecycleCallbackEvent(int type) {
        this.type = type;
    }
}
