/*
 * Adapts Region records to widget_teacher_region rows through SimpleAdapter and marks exactly one
 * position as selected. selectedPosition starts at 0, so the first row is selected before any call
 * to refresh(int).
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.TeacherRegionVH;

import java.util.List;

public class TeacherRegionsAdapter extends SimpleAdapter<SearchRegionResponse.Result.Region, TeacherRegionVH> {

    private int selectedPosition = 0;

    public TeacherRegionsAdapter(List<SearchRegionResponse.Result.Region> list) {
        super(list);
    }

    @Override
    protected TeacherRegionVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new TeacherRegionVH(inflater.inflate(R.layout.widget_teacher_region, null));
    }

    @Override
    protected void onBindViewHolder(TeacherRegionVH holder, int position) {
        holder.bind(getItem(position), position);
        // The selected state is bound separately after the data, for every row, so a reused holder
        // always gets its highlight reset.
        holder.bind(isSelected(position));
    }

    private boolean isSelected(int position) {
        return selectedPosition == position;
    }

    /**
     * The selection is stored and every row is redrawn, which clears the old highlight and draws
     * the new one in one pass.
     */
    public void refresh(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<SearchRegionResponse.Result.Region> list) {
        // Replacing the list leaves selectedPosition as it was, so the row at that index is
        // highlighted in the new data.
        super.refresh(list);
    }
}
