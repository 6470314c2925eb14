/*
 * A row holder for lesson plans that shows either the plan's open date or its class time,
 * depending on the SelectorType chosen at construction. Selection is drawn by checking both the
 * text view and the checkbox.
 */
package com.renteto.parents.x.ui.timetable.widget.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class LessonTimeSelectorViewHolder extends SimpleViewHolder<GoodsDetailResponse.Result.LessonPlan> {
    @Bind(R.id.time)
    CheckedTextView time;
    @Bind(R.id.checker)
    CheckBox checker;

    private SelectorType type;

    public LessonTimeSelectorViewHolder(View itemView, SelectorType type) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.type = type;
    }

    @Override
    public void bind(GoodsDetailResponse.Result.LessonPlan timePlan, int position) {
        // The type decides which one field of the plan is shown; the other field is ignored.
        switch (type) {
            case Date:
                String date = timePlan.open_date;
                time.setText(date);
                break;
            case Time:
                String time = timePlan.class_time;
                // The local variable above shadows the field, so the field has to be reached
                // through this.
                this.time.setText(time);
                break;
        }
    }

    public void refreshSelectedStatus(boolean selected) {
        // Both views are kept in step so the checkbox and the checked text style always agree.
        this.checker.setChecked(selected);
        this.time.setChecked(selected);
    }

    public enum SelectorType {Date, Time}
}
