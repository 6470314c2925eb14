/*
 * Single callback telling the implementer to switch to logged-out mode.
 */
package com.renteto.parents.x.ui.callback;

/**
 * Description: 刷新为未登录状态的接口
 */
public interface RefreshLoginStatusCallback {
    void toUnLoginMode();
}
