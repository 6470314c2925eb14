/*
 * Lists a region's distance entries one per row: position n shows entry n, and getCount equals the
 * data size. setIncludeAllItemEnable(true) adds a leading row bound by bindCity, which shifts
 * every entry down one, so entry n moves to position n+1.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.Level1RegionVH;

import java.util.List;

/**
 * 地理位置（级联效果）中间
 */
public class Level1TeacherRegionsAdapter extends SimpleAdapter<SearchRegionResponse.Result.Distance, Level1RegionVH> {
    public Level1TeacherRegionsAdapter(List<SearchRegionResponse.Result.Distance> data) {
        super(data);
    }

    @Override
    protected Level1RegionVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new Level1RegionVH(inflater.inflate(R.layout.widget_level0_category, null));
    }

    private boolean includeAllItemEnable = false;

    /**
     * Both getCount and onBindViewHolder read this flag, and nothing here calls
     * notifyDataSetChanged, so set it before the data is shown or rebind afterwards.
     */
    public void setIncludeAllItemEnable(boolean includeAllItemEnable) {
        this.includeAllItemEnable = includeAllItemEnable;
    }

    @Override
    public int getCount() {
        return super.getCount() + (includeAllItemEnable ? 1 : 0);
    }

    @Override
    protected void onBindViewHolder(Level1RegionVH vh, int position) {
        if (includeAllItemEnable) {
            if (position == 0) {
                vh.bindCity();
            } else {
                vh.bind(getItem(position - 1), position);
            }
        } else {
            vh.bind(getItem(position), position);
        }
    }
}
