/*
 * Binds one level-1 category row: its name in a TextView, and its level-2 children in a nested
 * grid. The grid's adapter is created the first time a holder is bound. When the holder is reused,
 * the same adapter is refreshed with the new item's children. The three-argument bind also
 * installs a click listener that maps grid positions back to categories, using the same offset as
 * the adapter's leading "全部" cell.
 */
package com.renteto.parents.x.ui.category.adapter.vh;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.Level2CategoriesAdapter;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.widget.FixedGridView;

public class Level1CategoryVH extends SimpleViewHolder<CategoryResponse.Result.Level0Category.Level1Category> {
    public TextView name;
    private FixedGridView level2Categories;

    public Level1CategoryVH(View itemView) {
        super(itemView);
        name = ((TextView) itemView.findViewById(R.id.level1Name));
        level2Categories = ((FixedGridView) itemView.findViewById(R.id.level2Categories));
    }

    @Override
    public void bind(CategoryResponse.Result.Level0Category.Level1Category item, int position) {
        name.setText(item.getName());
        // Reusing the adapter on a recycled row avoids building a new one for each bind; refresh
        // swaps in this item's children.
        if (level2Categories.getAdapter() != null) {
            ((SimpleAdapter<CategoryResponse.Result.Level0Category.Level1Category.Level2Category, Level2CategoryVH>) level2Categories.getAdapter()).refresh(item.child);
        } else {
            level2Categories.setAdapter(new Level2CategoriesAdapter(item.child, item));
        }
    }

    public void bind(final CategoryResponse.Result.Level0Category.Level1Category item, int position, final OnCategorySelectedCallback callback) {
        bind(item, position);
        // The listener is replaced on every bind, so clicks always resolve against the item most
        // recently bound to this row.
        level2Categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a null callback, grid taps are ignored.
                if (callback != null) {
                    // Position 0 is the leading cell and selects the level-1 category itself;
                    // other positions step back one, so tapping position 2 picks item.child index
                    // 1.
                    if (position == 0) {
                        callback.onCategory(item);
                    } else {
                        callback.onCategory(item.child.get(position - 1));
                    }
                }
            }
        });
    }
}
