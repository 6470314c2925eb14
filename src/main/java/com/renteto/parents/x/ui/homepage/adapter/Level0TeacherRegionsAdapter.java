/*
 * Lists top-level regions one per row with no leading row, so position and data index match and
 * getCount is the data size. The row at selectedIndex gets a white background and a disabled name;
 * the default is 0, the first region. Other rows use Constants.COLOR_BACKGROUND. refresh stores a
 * new index and calls notifyDataSetChanged, so every row is rebound with the new highlight.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.Level0RegionVH;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

/**
 * 地理位置（级联效果）左边
 */
public class Level0TeacherRegionsAdapter extends SimpleAdapter<SearchRegionResponse.Result.Region, Level0RegionVH> {
    private int selectedIndex = 0;

    public Level0TeacherRegionsAdapter(List<SearchRegionResponse.Result.Region> data) {
        super(data);
    }

    @Override
    protected Level0RegionVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new Level0RegionVH(inflater.inflate(R.layout.widget_level0_category, null));
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    protected void onBindViewHolder(Level0RegionVH vh, int position) {
        vh.name.setEnabled(position != selectedIndex);
        if (position == selectedIndex) {
            vh.itemView.setBackgroundColor(0xFFFFFFFF);
        } else {
            vh.itemView.setBackgroundColor(Constants.COLOR_BACKGROUND);
        }
        vh.bind(getItem(position), position);
    }

    public void refresh(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
