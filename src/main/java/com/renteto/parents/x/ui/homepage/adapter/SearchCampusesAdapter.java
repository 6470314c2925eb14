/*
 * Shows campus search results in a SimpleAdapter list. Each row is inflated from widget_campus
 * with no parent, and SearchCampusVH.bind fills it with the item at that position and the position
 * itself.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCampusVH;

import java.util.List;

public class SearchCampusesAdapter extends SimpleAdapter<SearchCampusResponse.Result.Campus, SearchCampusVH> {

    public SearchCampusesAdapter(List<SearchCampusResponse.Result.Campus> list) {
        super(list);
    }

    @Override
    protected SearchCampusVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new SearchCampusVH(inflater.inflate(R.layout.widget_campus, null));
    }

    @Override
    protected void onBindViewHolder(SearchCampusVH vh, int position) {
        vh.bind(getItem(position), position);
    }
}
