/*
 * Single callback that receives the integer position to redirect to.
 */
package com.renteto.parents.x.ui.callback;

/**
 * Title: 页面重定向的回调接口
 */
public interface PageRedirectCallback {
    void to(int position);
}
