/*
 * Adapts a list of Attendance records to lesson rows, one OrderLessonViewHolder per inflated
 * widget_order_lesson_plan view. teacherName is handed to each holder as it is created; the
 * one-argument constructor leaves it null.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Attendance;

import java.util.List;

public class OrderLessonPlansAdapter extends SimpleAdapter<Attendance, OrderLessonViewHolder> {
    private String teacherName;

    public OrderLessonPlansAdapter(List<Attendance> datas, String teacherName) {
        super(datas);
        this.teacherName = teacherName;
    }

    public OrderLessonPlansAdapter(List<Attendance> datas) {
        super(datas);
    }

    @Override
    protected OrderLessonViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        // Inflated without a parent, so the layout parameters declared on the row's root are not
        // applied from a parent here.
        return new OrderLessonViewHolder(inflater.inflate(R.layout.widget_order_lesson_plan, null), teacherName);
    }

    @Override
    protected void onBindViewHolder(OrderLessonViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

}
