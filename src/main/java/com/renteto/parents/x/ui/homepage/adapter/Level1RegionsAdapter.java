/*
 * Lists a region's distance entries, by default behind a leading row bound by bindCity. With that
 * row on, position n shows entry n-1 and getCount adds one. Calling setIncludeAllItemEnable(false)
 * removes the row, so positions map straight to entries.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.Level1RegionVH;

import java.util.List;

public class Level1RegionsAdapter extends SimpleAdapter<SearchRegionResponse.Result.Distance,Level1RegionVH> {
    public Level1RegionsAdapter(List<SearchRegionResponse.Result.Distance> data) {
        super(data);
    }

    @Override
    protected Level1RegionVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new Level1RegionVH(inflater.inflate(R.layout.widget_level0_category,null));
    }

    private boolean includeAllItemEnable = true;

    /**
     * getCount and onBindViewHolder both read this flag, but the setter does not notify the list,
     * so a change shows only after the next rebind.
     */
    public void setIncludeAllItemEnable(boolean includeAllItemEnable) {
        this.includeAllItemEnable = includeAllItemEnable;
    }

    @Override
    public int getCount() {
        return super.getCount()+(includeAllItemEnable?1:0);
    }

    @Override
    protected void onBindViewHolder(Level1RegionVH vh, int position) {
        if (includeAllItemEnable) {
            if (position == 0) {
                vh.bindCity();
            } else {
                vh.bind(getItem(position - 1), position);
            }
        }else{
            vh.bind(getItem(position),position);

        }
    }
}
