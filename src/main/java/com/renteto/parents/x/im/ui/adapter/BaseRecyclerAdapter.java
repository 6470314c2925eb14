package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.renteto.parents.x.im.ui.adapter.listener.RecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chat lists: holds the context, the items (never null) and the row click listener
 * that subclasses call.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mItems = new ArrayList<>();
    protected RecyclerViewItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Shows the given list (kept, not copied); null shows none.
     */
    public void updateItems(List<T> items) {
        mItems = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
