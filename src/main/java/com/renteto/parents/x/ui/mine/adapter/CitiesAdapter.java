/*
 * Binds a list of City items into rows through SimpleAdapter. Every row is inflated from
 * widget_trade, and CityViewHolder fills it from the item and its position.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.CityViewHolder;

import java.util.List;

public class CitiesAdapter extends SimpleAdapter<City, CityViewHolder> {
    public CitiesAdapter(List<City> dataList) {
        super(dataList);
    }

    @Override
    protected CityViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        return new CityViewHolder(inflater.inflate(R.layout.widget_trade, null));
    }

    @Override
    protected void onBindViewHolder(CityViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

}
