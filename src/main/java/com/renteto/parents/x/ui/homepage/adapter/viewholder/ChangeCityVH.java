package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * One row of the city list: either an anchor title or a city name. Both row layouts hold a
 * single name TextView.
 */
public class ChangeCityVH extends RecyclerView.ViewHolder {
    private TextView name;

    public ChangeCityVH(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.name);
    }

    public void bindAnchor(String title) {
        name.setText(title);
    }

    public void bindCity(String cityName) {
        name.setText(cityName);
    }
}
