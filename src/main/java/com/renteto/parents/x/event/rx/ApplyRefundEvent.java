/*
 * Carries a single public int type code for a refund request.
 */
package com.renteto.parents.x.event.rx;

import android.support.annotation.NonNull;

/**
 * 申请退款的事件
 */

public class ApplyRefundEvent {
    @NonNull
    public int type;
    public ApplyRefundEvent(@NonNull int type) {
        this.type = type;
    }
}
