/*
 * Lists top-level regions behind an extra first row. Position 0 is bound as the distance entry and
 * position n shows region n-1, so getCount is the data size plus one. The row at selectedIndex
 * gets a white background and a disabled name, and refresh moves the selection and rebinds every
 * row.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.Level0RegionVH;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

public class Level0RegionsAdapter extends SimpleAdapter<SearchRegionResponse.Result.Region,Level0RegionVH>{
    private int selectedIndex = 0;
    public Level0RegionsAdapter(List<SearchRegionResponse.Result.Region> data) {
        super(data);
    }

    @Override
    protected Level0RegionVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new Level0RegionVH(inflater.inflate(R.layout.widget_level0_category,null));
    }

    @Override
    public int getCount() {
        return super.getCount()+1;
    }

    @Override
    protected void onBindViewHolder(Level0RegionVH vh, int position) {
        // selectedIndex counts adapter positions, so 0 selects the distance row. For example, with
        // selectedIndex 2 the highlighted row shows region index 1.
        vh.name.setEnabled(position != selectedIndex);
        if (position == selectedIndex) {
            vh.itemView.setBackgroundColor(0xFFFFFFFF);
        } else {
            vh.itemView.setBackgroundColor(Constants.COLOR_BACKGROUND);
        }
        if (position == 0) {
            vh.bindDistance();
        } else {
            vh.bind(getItem(position-1), position);
        }
    }

    public void refresh(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
