/*
 * Callback with one no-argument method, onRetry, for a retry action.
 */
package com.renteto.parents.x.wrapper.ui.base.manager;

/**
 * 重试监听
 */
public interface OnRetryListener {
    public void onRetry();
}
