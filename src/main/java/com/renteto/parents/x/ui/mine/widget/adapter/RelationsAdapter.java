/*
 * Lists relations for a single choice, redrawing every visible row's checked state in getView from
 * selectedRelation.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;

import java.util.List;

public class RelationsAdapter extends SimpleAdapter<Relation, RelationViewHolder> {
    private Relation selectedRelation;

    public RelationsAdapter(List<Relation> datas, Relation selectedRelation) {
        super(datas);
        // Without a given selection the first item becomes selected, so in that case datas must
        // hold at least one element or get(0) throws.
        this.selectedRelation = selectedRelation==null?datas.get(0):selectedRelation;
    }

    @Override
    protected RelationViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        return new RelationViewHolder(inflater.inflate(R.layout.widget_relation, null));
    }

    @Override
    protected void onBindViewHolder(RelationViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        RelationViewHolder holder = (RelationViewHolder) convertView.getTag();
        holder.setSelectedStatus(isSelected(position));
        return convertView;
    }

    private boolean isSelected(int position) {
        // Rows are matched by code, not by instance, so a passed-in relation outside the list
        // still selects the row sharing its code.
        return selectedRelation.getCode() == getItem(position).getCode();
    }

    /**
     * Takes a row position, stores that row's item and redraws the list.
     */
    public void setSelectedRelation(int position) {
        selectedRelation = getItem(position);
        notifyDataSetChanged();
    }
}
