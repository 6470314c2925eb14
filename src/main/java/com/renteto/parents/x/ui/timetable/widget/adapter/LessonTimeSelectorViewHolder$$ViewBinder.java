/*
 * Binds a LessonTimeSelectorViewHolder's time and checker fields to the views with those ids in
 * source, casting each to its field's type. A missing id makes bind fail, and unbind nulls both
 * fields.
 */
package com.renteto.parents.x.ui.timetable.widget.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class LessonTimeSelectorViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.widget.adapter.LessonTimeSelectorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.checker, "field 'checker'");
    target.checker = finder.castView(view, R.id.checker, "field 'checker'");
  }

  @Override public void unbind(T target) {
    target.time = null;
    target.checker = null;
  }
}
