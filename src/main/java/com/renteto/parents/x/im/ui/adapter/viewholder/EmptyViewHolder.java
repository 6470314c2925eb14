/*
 * ViewHolder that only wraps the given item view. It adds no fields and no binding.
 */
package com.renteto.parents.x.im.ui.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
