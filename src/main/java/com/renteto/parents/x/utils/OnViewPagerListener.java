package com.renteto.parents.x.utils;

import android.view.View;

/**
 * 描述：监听是否选中或者释放
 */

public interface OnViewPagerListener {
    /**
     * 选中
     *
     * @param view
     */
    void    onPageSelected(View view);

    /**
     * 释放
     *
     * @param view
     */
    void    onPageRelease(View view);
}
