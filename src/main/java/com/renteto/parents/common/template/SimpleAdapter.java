package com.renteto.parents.common.template;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over a list, with recycled row holders: createViewHolder makes a
 * holder for a new row, onBindViewHolder fills it for a position.
 */
public abstract class SimpleAdapter<T, VH extends SimpleViewHolder<T>> extends BaseAdapter {
    protected List<T> dataList;

    /**
     * A null list counts as empty.
     */
    public SimpleAdapter(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    protected abstract VH createViewHolder(LayoutInflater inflater, int viewType);

    protected abstract void onBindViewHolder(VH viewHolder, int position);

    /**
     * Shows the new list (null counts as empty).
     */
    public void refresh(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        notifyDataSetChanged();
    }

    /**
     * Adds a next page at the end (null adds nothing).
     */
    public void appendRefresh(List<T> moreData) {
        if (moreData != null) {
            dataList.addAll(moreData);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list.
     */
    public void clear() {
        dataList = new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = createViewHolder(LayoutInflater.from(parent.getContext()), getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }
}
