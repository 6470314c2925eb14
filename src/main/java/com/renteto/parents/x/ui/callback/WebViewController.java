/*
 * Lets a caller ask about going back, go back, or request login.
 */
package com.renteto.parents.x.ui.callback;

/**
 * Title: 控制WebView的回调
 */
public interface WebViewController {
    boolean shouldBack();
    void goBack();
    void goLogin();
}
