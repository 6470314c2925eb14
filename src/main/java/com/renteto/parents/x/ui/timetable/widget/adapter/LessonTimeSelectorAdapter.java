/*
 * A list adapter of lesson plans that shows each row as either a date or a class time and checks
 * the row matching the current selection. The first plan starts out selected. Each getView call
 * re-applies the checked state, and refreshSelectItem changes the selection and redraws the list.
 */
package com.renteto.parents.x.ui.timetable.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;

import java.util.List;

public class LessonTimeSelectorAdapter extends SimpleAdapter<GoodsDetailResponse.Result.LessonPlan, LessonTimeSelectorViewHolder> {
    private LessonTimeSelectorViewHolder.SelectorType type;

    public LessonTimeSelectorAdapter(List<GoodsDetailResponse.Result.LessonPlan> timePlans, LessonTimeSelectorViewHolder.SelectorType type) {
        super(timePlans);
        this.type = type;
        // The first plan is selected by default, so the list passed in must not be empty.
        selectedLesson = timePlans.get(0);
    }

    @Override
    protected LessonTimeSelectorViewHolder createViewHolder(LayoutInflater inflater, int layoutResId) {
        return new LessonTimeSelectorViewHolder(inflater.inflate(R.layout.widget_appoint_time, null), type);
    }

    @Override
    protected void onBindViewHolder(LessonTimeSelectorViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        LessonTimeSelectorViewHolder holder = (LessonTimeSelectorViewHolder) convertView.getTag();
        // Recycled rows keep their old checked state, so it is set again on every bind.
        holder.refreshSelectedStatus(hasSelected(getItem(position)));
        return convertView;
    }

    private GoodsDetailResponse.Result.LessonPlan selectedLesson;

    /**
     * Rows match the selection by field value, not by identity, so every plan that shares the
     * selected date (or time) shows as checked.
     */
    private boolean hasSelected(GoodsDetailResponse.Result.LessonPlan lesson) {
        switch (type) {
            case Date:
                return lesson.open_date.equals(selectedLesson.open_date);
            case Time:
                return lesson.class_time.equals(selectedLesson.class_time);
        }
        return false;
    }

    /**
     * A tap position becomes the new selection, and notifyDataSetChanged redraws every visible row
     * so the previous selection clears.
     */
    public void refreshSelectItem(int position) {
        this.selectedLesson = getItem(position);
        notifyDataSetChanged();
    }

}
