/*
 * Lists students for the order filter, capped at eight rows, and marks at most one as selected.
 * Each row's selection is recomputed in getView by comparing the row's item with selectedChild, so
 * changing the selection through setSelectedChildren or clearSelected redraws the list via
 * notifyDataSetChanged.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;

import java.util.List;

public class OrderFilterChildrenAdapter extends SimpleAdapter<StudentsResponse.Student, OrderFilterChildViewHolder> {
    private StudentsResponse.Student selectedChild;
    final int MAX_CHILDREN_AMOUNT = 8;

    public OrderFilterChildrenAdapter(List<StudentsResponse.Student> datas) {
        super(datas);
    }

    @Override
    protected OrderFilterChildViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        return new OrderFilterChildViewHolder(inflater.inflate(R.layout.widget_order_filter_child, null));
    }

    @Override
    protected void onBindViewHolder(OrderFilterChildViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    public int getCount() {
        // Shows at most MAX_CHILDREN_AMOUNT rows: ten students give 8, three give 3.
        return super.getCount() > MAX_CHILDREN_AMOUNT ? MAX_CHILDREN_AMOUNT : super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        OrderFilterChildViewHolder holder = (OrderFilterChildViewHolder) convertView.getTag();
        // Applied after the base call, so every row, reused or new, reflects the current
        // selection.
        holder.setChecked(isChecked(position));
        return convertView;
    }

    private boolean isChecked(int position) {
        // Matches by object identity, so the selected child must be the same instance held in the
        // list; with nothing selected every row is unchecked.
        return selectedChild != null ? selectedChild == getItem(position) : false;
    }

    public void setSelectedChildren(StudentsResponse.Student child) {
        selectedChild = child;
        notifyDataSetChanged();
    }

    public void clearSelected() {
        setSelectedChildren(null);
    }
}
