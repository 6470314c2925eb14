/*
 * Left-column adapter for level-0 categories that highlights one row, the selectedIndex set by
 * refresh. With allEnable, an extra "all" row sits at position 0 and the data rows shift down by
 * one. selectedIndex counts display rows, including that extra row.
 */
package com.renteto.parents.x.ui.category.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.vh.Level0CategoryVH;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

public class Level0CategoriesAdapter extends SimpleAdapter<CategoryResponse.Result.Level0Category, Level0CategoryVH> {

    /**
     * Defaults to 0, so the first row is highlighted before any refresh.
     */
    private int selectedIndex = 0;
    /**
     * setAllEnable does not redraw; the change shows after the next refresh or data change.
     */
    private boolean allEnable = false;

    public Level0CategoriesAdapter(List<CategoryResponse.Result.Level0Category> data) {
        super(data);
    }

    public Level0CategoriesAdapter(List<CategoryResponse.Result.Level0Category> data,boolean enable) {
        super(data);
        this.allEnable = enable;
    }

    public void setAllEnable(boolean enable){
        this.allEnable = enable;
    }

    @Override
    protected Level0CategoryVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new Level0CategoryVH(inflater.inflate(R.layout.widget_level0_category, null));
    }

    @Override
    public int getCount() {
        // For example, 5 categories with allEnable give 6 rows.
        return allEnable?super.getCount() + 1:super.getCount();
    }

    @Override
    protected void onBindViewHolder(Level0CategoryVH viewHolder, int position) {
        // The selected row gets a disabled name and a white background; the others use
        // Constants.COLOR_BACKGROUND.
        viewHolder.name.setEnabled(position != selectedIndex);
        if (position == selectedIndex) {
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            viewHolder.itemView.setBackgroundColor(Constants.COLOR_BACKGROUND);
        }
        if(allEnable){
            if(position == 0){
                viewHolder.bindAll();
            }else {
                // Display row 3 binds category 2.
                viewHolder.bind(getItem(position - 1),position);
            }
        }else {
            viewHolder.bind(getItem(position),position);
        }
    }

    public void refresh(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
