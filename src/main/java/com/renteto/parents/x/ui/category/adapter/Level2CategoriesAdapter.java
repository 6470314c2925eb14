/*
 * Feeds the grid of level-2 categories under one level-1 category, with one extra cell in front of
 * the children. getCount reserves that slot. onBindViewHolder sends position 0 to the holder's
 * "全部" cell and maps every later position to the child at position - 1.
 */
package com.renteto.parents.x.ui.category.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.vh.Level2CategoryVH;

import java.util.List;

public class Level2CategoriesAdapter extends SimpleAdapter<CategoryResponse.Result.Level0Category.Level1Category.Level2Category, Level2CategoryVH> {
    private CategoryResponse.Result.Level0Category.Level1Category parent;

    public Level2CategoriesAdapter(List<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> data, CategoryResponse.Result.Level0Category.Level1Category parent) {
        super(data);
        this.parent = parent;
    }

    @Override
    protected Level2CategoryVH createViewHolder(LayoutInflater layoutInflater, int viewType) {
        return new Level2CategoryVH(layoutInflater.inflate(R.layout.widget_level2_category, null));
    }

    @Override
    public int getCount() {
        // The extra slot is the leading "全部" cell, so 3 children give a count of 4, and an empty
        // list still shows one cell.
        return super.getCount() + 1;
    }

    @Override
    protected void onBindViewHolder(Level2CategoryVH holder, int position) {
        if (position == 0) {
            holder.bindParent();
        } else {
            // Positions are shifted by one past the leading cell, so position 1 shows child 0.
            holder.bind(getItem(position - 1), position);
        }
    }
}
