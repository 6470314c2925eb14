/*
 * Lists relations and tracks one selected relation by code. The selection starts as the one passed
 * in, or the first item when null is passed. getView applies the selected state after the base
 * class builds the row, and setSelectedRelation moves the selection and redraws.
 */
package com.renteto.parents.x.student.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.holder.RelationViewHolder;
import com.renteto.parents.x.ui.mine.widget.adapter.Relation;

import java.util.List;

public class RelationsAdapter extends SimpleAdapter<Relation, RelationViewHolder> {

    private Relation selectedRelation;

    public RelationsAdapter(List<Relation> dataList, Relation relation) {
        super(dataList);
        if (relation == null) {
            // Falling back to the first item means a null relation needs a non-empty list.
            relation = dataList.get(0);
        }
        selectedRelation = relation;
    }

    @Override
    protected RelationViewHolder createViewHolder(LayoutInflater mInflater, int viewType) {
        return new RelationViewHolder(mInflater.inflate(R.layout.widget_relation,null));
    }

    @Override
    protected void onBindViewHolder(RelationViewHolder relationViewHolder, int position) {
        relationViewHolder.bind(getItem(position),position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        RelationViewHolder holder = (RelationViewHolder) view.getTag();
        // Applied on every getView, so a recycled row is always brought up to date with the
        // current selection.
        holder.setSelectedStatus(isSelected(position));
        return view;
    }

    private boolean isSelected(int position) {
        Relation relation = getItem(position);
        // Two relations count as the same when their getCode values compare equal with ==.
        return selectedRelation.getCode() == relation.getCode();
    }

    public void setSelectedRelation(int position) {
        this.selectedRelation = getItem(position);
        notifyDataSetChanged();
    }
}
