/*
 * Carries one int count, set by the only constructor.
 */
package com.renteto.parents.x.event.rx;

/**
 * 数据库个数变化的事件
 */
public class DbSizeChangedEvent {
    public DbSizeChangedEvent(int currentSize) {
        this.currentSize = currentSize;
    }

    public int currentSize = 0;
}
