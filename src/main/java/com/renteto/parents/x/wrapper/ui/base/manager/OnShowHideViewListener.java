/*
 * Callback pair that reports when a view, with an int id, is shown or hidden.
 */
package com.renteto.parents.x.wrapper.ui.base.manager;

import android.view.View;

/**
 * 显示/隐藏布局监听
 */
public interface OnShowHideViewListener {
    public void onShowView(View view, int id);

    public void onHideView(View view, int id);
}
