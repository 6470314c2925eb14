/*
 * Carries either a sub-order id or a Bitmap, depending on which constructor is used; the other
 * field stays null.
 */
package com.renteto.parents.x.event.rx;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

/**
 * 签名的事件
 */
public class SignatrueEvent {
    public String subOrderId;
    @NonNull
    public Bitmap bitmap;
    public SignatrueEvent(@NonNull String subOrderId) {
        this.subOrderId = subOrderId;
    }
    public SignatrueEvent(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
