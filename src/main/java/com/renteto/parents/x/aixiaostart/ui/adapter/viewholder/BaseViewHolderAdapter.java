package com.renteto.parents.x.aixiaostart.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are BaseViewHolders: a new row inflates getItemLayoutId, hands the
 * view to a new holder (kept as the view's tag) and every row is bound through its holder.
 */
public abstract class BaseViewHolderAdapter<T> extends BaseAdapter {

    private List<T> datas;

    public BaseViewHolderAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    protected abstract int getItemLayoutId();

    protected abstract BaseViewHolder<T> createViewHolder(int viewType);

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Shows the given list (kept, not copied); null shows none.
     */
    protected void refresh(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
            holder = createViewHolder(getItemViewType(position));
            holder.attachView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder<T>) convertView.getTag();
        }
        holder.bindData(getItem(position), position);
        return convertView;
    }
}
