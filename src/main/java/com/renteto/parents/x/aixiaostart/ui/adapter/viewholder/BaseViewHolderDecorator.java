/*
 * Base for view holders that keeps the row view and binds its ButterKnife-annotated fields in
 * attachView, leaving bindData to subclasses.
 */
package com.renteto.parents.x.aixiaostart.ui.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolderDecorator<T> implements BaseViewHolder<T> {
    public View itemView;

    @Override
    public void attachView(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
