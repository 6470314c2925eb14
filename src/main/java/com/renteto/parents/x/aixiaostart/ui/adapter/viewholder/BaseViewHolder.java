package com.renteto.parents.x.aixiaostart.ui.adapter.viewholder;

import android.view.View;

/**
 * Implementations get the row view once through attachView, then bindData for each item.
 */
public interface BaseViewHolder <T> {
    void attachView(View itemView);

    /**
     * 数据绑定
     * @param data 数据
     * @param position 位置
     */
    void bindData(T data, int position);
}
