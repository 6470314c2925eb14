package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CourseSituationAdapter$ViewHolder$$ViewBinder<T extends CourseSituationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source and names the field in its
        // message. castView converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.courseStatus, "field 'courseStatus'");
        target.courseStatus = finder.castView(view, R.id.courseStatus, "field 'courseStatus'");
        view = finder.findRequiredView(source, R.id.tvDateCount, "field 'tvDateCount'");
        target.tvDateCount = finder.castView(view, R.id.tvDateCount, "field 'tvDateCount'");
        view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
        target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
        view = finder.findRequiredView(source, R.id.tvTeacher, "field 'tvTeacher'");
        target.tvTeacher = finder.castView(view, R.id.tvTeacher, "field 'tvTeacher'");
        view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
        target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    }

    @Override
    public void unbind(T target) {
        // Must clear exactly the fields that bind sets. A new @Bind field in the holder needs a
        // matching pair of lines in bind and one line here.
        target.tvDate = null;
        target.courseStatus = null;
        target.tvDateCount = null;
        target.tvStatus = null;
        target.tvCourseDate = null;
        target.tvTeacher = null;
        target.tvCourseLocation = null;
    }
}
