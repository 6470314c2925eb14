/*
 * Right-column adapter that binds each level-1 category, its position and the shared selection
 * callback through Level1CategoryVH.
 */
package com.renteto.parents.x.ui.category.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.vh.Level1CategoryVH;

import java.util.List;

public class Level1CategoriesAdapter extends SimpleAdapter<CategoryResponse.Result.Level0Category.Level1Category, Level1CategoryVH> {

    /**
     * Set only in the constructor, so one callback serves every row for the adapter's lifetime.
     */
    private OnCategorySelectedCallback callback;

    public Level1CategoriesAdapter(List<CategoryResponse.Result.Level0Category.Level1Category> data,OnCategorySelectedCallback callback) {
        super(data);
        this.callback = callback;
    }

    @Override
    protected Level1CategoryVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new Level1CategoryVH(inflater.inflate(R.layout.widget_level1_category, null));
    }

    @Override
    protected void onBindViewHolder(Level1CategoryVH viewHolder, int position) {
        // The holder decides what a tap reports; this adapter only passes the callback along.
        viewHolder.bind(getItem(position),position,callback);
    }
}
