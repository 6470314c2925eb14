/*
 * Adapts a list of Campus records to widget_servicecampus rows through SimpleAdapter. The
 * CampusServiceImpl given at construction is handed to every ServiceCampusVH the adapter creates,
 * so all rows report to the same handler.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.ServiceCampusVH;

import java.util.List;

public class ServiceCampusesAdapter extends SimpleAdapter<SearchCampusResponse.Result.Campus, ServiceCampusVH> {

    /**
     * The holder is given this handler when it is created, not when it is bound, so replacing it
     * would affect only holders created afterwards.
     */
    private ServiceCampusVH.CampusServiceImpl campusServiceImpl;

    public ServiceCampusesAdapter(List<SearchCampusResponse.Result.Campus> list, ServiceCampusVH.CampusServiceImpl campusServiceImpl) {
        super(list);
        this.campusServiceImpl = campusServiceImpl;
    }

    @Override
    protected ServiceCampusVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new ServiceCampusVH(inflater.inflate(R.layout.widget_servicecampus, null), campusServiceImpl);
    }

    @Override
    protected void onBindViewHolder(ServiceCampusVH holder, int position) {
        // Binding passes just the item and its position; the handler already sits in the holder.
        holder.bind(getItem(position), position);
    }
}
