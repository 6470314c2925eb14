/*
 * Forwards a click to onOnceClick only if more than 500 ms have passed since the previous click.
 */
package com.renteto.parents.x.ui.callback;

import android.view.View;

/**
 * Description: 防止按钮多次点击时出现多个点击事件
 */
public abstract class OnOnceClickListener implements View.OnClickListener {

    private long lastClickTime = 0;
    private final int MIN_CLICK_DELAY_TIME = 500;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            onOnceClick(v);
        }
        // Set on dropped clicks too, so taps at 0, 300 and 600 ms fire only once.
        lastClickTime = currentTime;
    }

    public abstract void onOnceClick(View v);
}
