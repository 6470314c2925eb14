package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

/**
 * Right column of the region picker: a distance, or a campus when the entry has a campus id, or
 * the leading city-wide row.
 */
public class Level1RegionVH extends SimpleViewHolder<SearchRegionResponse.Result.Distance> {
    public TextView name;

    public Level1RegionVH(View itemView) {
        super(itemView);
        name = (TextView) viewBy(R.id.name);
    }

    @Override
    public void bind(SearchRegionResponse.Result.Distance distance, int position) {
        name.setText(TextUtils.isEmpty(distance.campus_id) ? distance.name : distance.campus_name);
    }

    public void bindCity() {
        name.setText(R.string.text_whole_city);
    }
}
