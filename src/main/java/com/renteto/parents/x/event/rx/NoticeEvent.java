/*
 * Carries a host and an optional notifyType; the constructor throws NullPointerException for a
 * null host but accepts a null notifyType.
 */
package com.renteto.parents.x.event.rx;

import android.support.annotation.NonNull;

/**
 * 收到一条消息的事件
 */
public class NoticeEvent{
    @NonNull
    public String host;
    public String notifyType;
    public NoticeEvent(@NonNull String host, String notifyType) {
        if(null == host)throw new NullPointerException("host name can't be null");
        this.host = host;
        this.notifyType = notifyType;
    }
}
