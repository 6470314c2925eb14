/*
 * Carries a host name; the constructor rejects null with a NullPointerException before assigning
 * it.
 */
package com.renteto.parents.x.event.rx;

import android.support.annotation.NonNull;

/**
 * 结束活动的事件
 */
public class FinishEvent {
    @NonNull
    public String host;
    public FinishEvent(@NonNull String host) {
        if(null == host)throw new NullPointerException("host name can't be null");
        this.host = host;
    }
}
