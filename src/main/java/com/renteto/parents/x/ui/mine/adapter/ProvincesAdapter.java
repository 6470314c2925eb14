/*
 * Lists City entries as provinces, inflating widget_province for each row and letting
 * ProvinceViewHolder bind each city with its position. The adapter passes no listener to the rows.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.ProvinceViewHolder;

import java.util.List;

public class ProvincesAdapter extends SimpleAdapter<City,ProvinceViewHolder>{
    public ProvincesAdapter(List<City> dataList) {
        super(dataList);
    }

    @Override
    protected ProvinceViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the row's root are not
        // applied.
        return new ProvinceViewHolder(inflater.inflate(R.layout.widget_province,null));
    }

    @Override
    protected void onBindViewHolder(ProvinceViewHolder holder, int position) {
        holder.bind(getItem(position),position);
    }
}
