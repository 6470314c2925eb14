/*
 * Lists a goods item's lesson plans, with one CoursePlanViewHolder per LessonPlan built on
 * SimpleAdapter; each row's position is passed to the holder so that it can number the lesson.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;

import java.util.List;

public class CoursePlanAdapter extends SimpleAdapter<GoodsDetailResponse.Result.LessonPlan,CoursePlanViewHolder> {

    public CoursePlanAdapter(List<GoodsDetailResponse.Result.LessonPlan> dataset) {
        super(dataset);
    }

    @Override
    protected CoursePlanViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        // Inflated with a null parent, so the root layout parameters from the layout file are not
        // applied when the view is created.
        return new CoursePlanViewHolder(inflater.inflate(R.layout.widget_lesson_time_plan, null));
    }

    @Override
    protected void onBindViewHolder(CoursePlanViewHolder holder, int position) {
        holder.bind(getItem(position),position);
    }

}
