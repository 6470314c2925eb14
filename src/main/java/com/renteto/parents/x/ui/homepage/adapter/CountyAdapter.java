/*
 * Lists the counties of a city in a RecyclerView. Each row reuses the item_area layout and shows
 * only the county's name, with BaseRecyclerAdapter supplying the list handling.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class CountyAdapter extends BaseRecyclerAdapter<AreaResponse.AreaBean.Province.City.County> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, AreaResponse.AreaBean.Province.City.County itemData) {
        // The cast relies on the holder coming from onCreate, which returns only this ViewHolder
        // type.
        ViewHolder vh = (ViewHolder) holder;
        vh.tv_name.setText(itemData.name);
    }

    class ViewHolder extends BaseRecyclerAdapter<AreaResponse.AreaBean.Province.City.County>.Holder {

        @Bind(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            // Binding here fills tv_name from the inflated row, so the field is set before onBind
            // reads it.
            ButterKnife.bind(this, view);
        }
    }
}
