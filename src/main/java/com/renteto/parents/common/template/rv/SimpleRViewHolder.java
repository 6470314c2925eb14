package com.renteto.parents.common.template.rv;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of a SimpleRVAdapter; fills its row from one item in bind.
 */
public abstract class SimpleRViewHolder<T> extends RecyclerView.ViewHolder {

    public SimpleRViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T t, int position);

    public View viewBy(@IdRes int id) {
        return itemView.findViewById(id);
    }
}
