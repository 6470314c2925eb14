package com.renteto.parents.x.ui.category.adapter.vh;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

/**
 * Row of the level-0 category list: the category name, or the leading "all" row.
 */
public class Level0CategoryVH extends SimpleViewHolder<CategoryResponse.Result.Level0Category> {
    public TextView name;

    public Level0CategoryVH(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void bind(CategoryResponse.Result.Level0Category item, int position) {
        name.setText(item.getName());
    }

    /**
     * Fills the leading row that stands for all level-0 categories.
     */
    public void bindAll() {
        name.setText(R.string.text_all_level0_categories);
    }
}
