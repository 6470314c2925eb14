/*
 * Renders one lesson-plan row: a 1-based order number whose text size shrinks as it gains digits,
 * and a line built from date, weekday and class time. Both views are disabled when the lesson is
 * marked finished.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class CoursePlanViewHolder extends SimpleViewHolder<GoodsDetailResponse.Result.LessonPlan> {
    @Bind(R.id.lessonTimePlan)
    TextView lessonTimePlan;
    @Bind(R.id.tvOrder)
    TextView tvOrder;

    public CoursePlanViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bind(GoodsDetailResponse.Result.LessonPlan entity, int position) {
        // Shrink the order number as it gets more digits
        if (position < 9) {
            // The thresholds follow the displayed number, position + 1. Position 8 shows "9" at
            // 12sp, position 9 shows "10" at 9sp, and position 99 shows "100" at 6sp.
            tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (position < 99) {
            tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        } else {
            tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
        }

        tvOrder.setText(String.valueOf(position + 1));
        // Only "1" disables the views, and any other value, null included, re-enables them.
        // Setting both states matters because holders are reused across rows.
        if ("1".equals(entity.is_finished)) {
            lessonTimePlan.setEnabled(false);
            tvOrder.setEnabled(false);
        } else {
            tvOrder.setEnabled(true);
            lessonTimePlan.setEnabled(true);
        }
        // For example, goods_week "3" produces "…  周3  " followed by class_time, and any null
        // field prints as "null".
        lessonTimePlan.setText(entity.open_date+ "  周"+ entity.goods_week+ "  " + entity.class_time);
    }
}
