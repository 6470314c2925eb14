/*
 * RecyclerView adapter over a list it keeps by reference, not as a copy. The platform's
 * onCreateViewHolder(ViewGroup, int) passes the parent's inflater to the subclass's abstract
 * onCreateViewHolder(LayoutInflater, int). onBindViewHolder has the holder fill its row and sends
 * row clicks to the callback. refresh swaps the list, appendRefresh grows it, and both redraw
 * every row.
 */
package com.renteto.parents.common.template.rv;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: onCreateViewHolder(inflater, type) makes a holder; binding
 * calls holder.bind(item, position), and a row click goes to the OnItemClickCallback.
 */
public abstract class SimpleRVAdapter<T, VH extends SimpleRViewHolder<T>> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickCallback<T> {
        void onItemClicked(T item, int position);
    }

    protected List<T> dataList;
    private OnItemClickCallback<T> onItemClickCallback;

    public SimpleRVAdapter(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()), viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        final T item = getItem(position);
        holder.bind(item, position);
        // A view keeps one click listener, so each bind replaces the last one, and a click reports
        // the item and position captured at that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so one set after binding still gets clicks.
                // With none set, clicks do nothing.
                if (onItemClickCallback != null) {
                    onItemClickCallback.onItemClicked(item, position);
                }
            }
        });
    }

    public void setOnItemClickCallback(OnItemClickCallback<T> onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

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
            // This grows the list object last passed in, so the caller's own list changes too.
            dataList.addAll(moreData);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
