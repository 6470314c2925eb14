/*
 * Shows one region row with its district name, its count and a selection marker. bind fills the
 * texts and bind(boolean) sets the selection state; the two touch separate properties, so they can
 * be called in either order.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class TeacherRegionVH extends SimpleViewHolder<SearchRegionResponse.Result.Region> {
    private ImageView selector;
    private TextView name;
    private TextView amount;

    public TeacherRegionVH(View itemView) {
        super(itemView);
        selector = (ImageView) viewBy(R.id.selector);
        name = (TextView) viewBy(R.id.name);
        amount = (TextView) viewBy(R.id.counter);
    }

    @Override
    public void bind(SearchRegionResponse.Result.Region region, int position) {
        name.setText(region.district_name);
        amount.setText(region.count);
    }

    /**
     * A selected row shows the marker and disables both texts, which state-based colors can use;
     * INVISIBLE keeps the marker's space so unselected rows stay aligned.
     */
    public void bind(boolean isSelected) {
        if (isSelected) {
            selector.setVisibility(View.VISIBLE);
        } else {
            selector.setVisibility(View.INVISIBLE);
        }
        name.setEnabled(!isSelected);
        amount.setEnabled(!isSelected);
    }
}
