package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.renteto.parents.x.R;

/**
 * One work of an art collection section: its picture.
 */
public class DescHolder extends RecyclerView.ViewHolder {
    public ImageView iv_art;

    public DescHolder(View itemView) {
        super(itemView);
        iv_art = (ImageView) itemView.findViewById(R.id.iv_art);
    }
}
