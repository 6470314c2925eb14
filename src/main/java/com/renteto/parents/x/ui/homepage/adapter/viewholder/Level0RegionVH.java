package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

/**
 * Left column of the region picker: a district, or the leading "nearby" row.
 */
public class Level0RegionVH extends SimpleViewHolder<SearchRegionResponse.Result.Region> {
    public TextView name;

    public Level0RegionVH(View itemView) {
        super(itemView);
        name = (TextView) viewBy(R.id.name);
    }

    @Override
    public void bind(SearchRegionResponse.Result.Region region, int position) {
        name.setText(region.district_name);
    }

    /**
     * Fills the leading row, whose second column lists the nearby distances.
     */
    public void bindDistance() {
        name.setText("附近");
    }
}
