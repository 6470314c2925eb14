/*
 * Turns a list of provinces into rows: onCreate inflates item_area and keeps its tv_name view in a
 * holder, and onBind writes the province name into that view.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

/**
 * Shows each province's name in an item_area row, like CityAdapter and CountyAdapter.
 */
public class ProvinceAdapter extends BaseRecyclerAdapter<AreaResponse.AreaBean.Province> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the list to add the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, AreaResponse.AreaBean.Province itemData) {
        // The cast holds only for holders made by onCreate above.
        ViewHolder vh = (ViewHolder) holder;
        vh.tv_name.setText(itemData.name);
    }

    class ViewHolder extends BaseRecyclerAdapter<AreaResponse.AreaBean.Province>.Holder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
