/*
 * Butter Knife binder for OrderLessonViewHolder's four row views: open date, period, teacher and
 * finish status. Each view is required, so an item layout missing any of those ids makes bind
 * throw with the quoted field name; unbind nulls all four.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class OrderLessonViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.mine.widget.adapter.OrderLessonViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Ids are looked up inside the given source. lessonOpenDate therefore resolves within this row,
   * even though LessonPlansLayout binds an id of the same name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonOpenDate, "field 'lessonOpenDate'");
    target.lessonOpenDate = finder.castView(view, R.id.lessonOpenDate, "field 'lessonOpenDate'");
    view = finder.findRequiredView(source, R.id.lessonPeriod, "field 'lessonPeriod'");
    target.lessonPeriod = finder.castView(view, R.id.lessonPeriod, "field 'lessonPeriod'");
    view = finder.findRequiredView(source, R.id.lessonTeacher, "field 'lessonTeacher'");
    target.lessonTeacher = finder.castView(view, R.id.lessonTeacher, "field 'lessonTeacher'");
    view = finder.findRequiredView(source, R.id.finishStatus, "field 'finishStatus'");
    target.finishStatus = finder.castView(view, R.id.finishStatus, "field 'finishStatus'");
  }

  @Override public void unbind(T target) {
    target.lessonOpenDate = null;
    target.lessonPeriod = null;
    target.lessonTeacher = null;
    target.finishStatus = null;
  }
}
