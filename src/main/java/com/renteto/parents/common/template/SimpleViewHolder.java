package com.renteto.parents.common.template;

import android.support.annotation.IdRes;
import android.view.View;

/**
 * Row holder of a SimpleAdapter: keeps the row view (stored as its tag) and fills it from one
 * item in bind.
 */
public abstract class SimpleViewHolder<T> {
    public final View itemView;

    public SimpleViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public abstract void bind(T t, int position);

    public View viewBy(@IdRes int id) {
        return itemView.findViewById(id);
    }
}
