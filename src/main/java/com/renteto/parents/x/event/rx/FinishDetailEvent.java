/*
 * Carries a host string, stored as given, which may be null.
 */
package com.renteto.parents.x.event.rx;

/**
 * 关闭详情页的事件
 */
public class FinishDetailEvent {
    public String host;
    public FinishDetailEvent(String host) {
        this.host = host;
    }
}
