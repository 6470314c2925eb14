/*
 * Shows the sub-orders of one parent order, inflating widget_parent_order for each and letting
 * SubOrderVH bind the sub-order with its position. The adapter takes no callbacks, so it routes no
 * row actions.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.SubOrderVH;

import java.util.List;

public class ParentSubOrdersAdapter extends SimpleAdapter<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder, SubOrderVH> {
    public ParentSubOrdersAdapter(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> dataList) {
        super(dataList);
    }

    @Override
    protected SubOrderVH createViewHolder(LayoutInflater inflater, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the row's root are not applied.
        return new SubOrderVH(inflater.inflate(R.layout.widget_parent_order, null));
    }

    @Override
    protected void onBindViewHolder(SubOrderVH viewHolder, int position) {
        viewHolder.bind(getItem(position), position);

    }
}
