/*
 * Carries a type string; the constructor throws NullPointerException, with a message, when given
 * null.
 */
package com.renteto.parents.x.event.rx;

import android.support.annotation.NonNull;

/**
 * OtoFragent刷新界面的事件
 */
public class OtoFragentRefreshEvent {
    @NonNull
    public String type;
    public OtoFragentRefreshEvent(String type) {
        if(null == type)throw new NullPointerException("type can't be null");
        this.type = type;
    }
}
