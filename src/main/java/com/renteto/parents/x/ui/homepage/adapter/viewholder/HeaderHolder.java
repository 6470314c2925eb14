package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * Section header of the art collection: the upload date and the open/close label.
 */
public class HeaderHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView openView;

    public HeaderHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.titleView);
        openView = (TextView) itemView.findViewById(R.id.openView);
    }
}
