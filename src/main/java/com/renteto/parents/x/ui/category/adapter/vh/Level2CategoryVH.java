/*
 * Shows one cell of the level-2 grid: either a child category's name, or the leading "全部" cell
 * that stands for the parent.
 */
package com.renteto.parents.x.ui.category.adapter.vh;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class Level2CategoryVH extends SimpleViewHolder<CategoryResponse.Result.Level0Category.Level1Category.Level2Category> {
    private TextView name;

    public Level2CategoryVH(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.name);
    }

    @Override
    public void bind(CategoryResponse.Result.Level0Category.Level1Category.Level2Category item, int position) {
        name.setText(item.getName());
        // This re-enables the view, because a recycled holder may last have been bound by
        // bindParent, which disables it.
        name.setEnabled(true);
    }

    public void bindParent() {
        name.setText("全部");
        // The disabled state marks the leading cell apart from real children; bind restores it.
        name.setEnabled(false);
    }
}
