/*
 * Generic click callback that passes the clicked view, its item, a position and a type code chosen
 * by the caller.
 */
package com.renteto.parents.x.im.ui.adapter.listener;

import android.view.View;

/**
 * 一个点击事件回调监听
 */
public interface RecyclerViewItemClickListener<T> {

    void onItemClick(View v, T data, int pos,int type);
}
