/*
 * Shows timetable courses in a recycler view, one TimeTableViewHolder per course, inflating
 * widget_child_timetable for each row. The list is held in the public datas field, and refresh
 * swaps it and redraws every row. Each bind hands the course and its position to the holder and
 * sets a row click that reports the row view, position and item id to the listener, if one is set.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.TimeTableResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.TimeTableViewHolder;

import java.util.List;

public class ChildTimeTableAdapter
        extends RecyclerView.Adapter<TimeTableViewHolder> {

    public List<TimeTableResponse.ResultBean.TimeTableCourse> datas;

    @Override
    public TimeTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeTableViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(this.getItemLayoutId(), null));

    }


    private OnItemClickListener onItemClickListener;
    public static interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final TimeTableViewHolder holder, final int position) {
        // A new click listener is set on every bind, and the listener field is read at click time,
        // so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position, getItemId(position));
                }
            }
        });
        holder.bindData(datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built with null and filled later
        // through refresh.
        return datas == null ? 0 : datas.size();
    }


    public ChildTimeTableAdapter(List<TimeTableResponse.ResultBean.TimeTableCourse> datas) {
        this.datas = datas;
    }


    public TimeTableResponse.ResultBean.TimeTableCourse getItem(int position) {
        return datas.get(position);
    }

    public void refresh(List<TimeTableResponse.ResultBean.TimeTableCourse> items) {
        this.datas = items;
        notifyDataSetChanged();
    }


    /**
     * This is protected so a subclass can supply a different row layout; onCreateViewHolder reads
     * it for every new row.
     */
    protected int getItemLayoutId() {
        return R.layout.widget_child_timetable;
    }

}
