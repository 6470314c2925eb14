/*
 * Binds the lesson count, the lesson list and the ok view of an
 * AppointLessonTimeSelectorPopupWindow to the views with those ids in source, casting each to its
 * field's type, and unbind clears all three.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class AppointLessonTimeSelectorPopupWindow$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.widget.AppointLessonTimeSelectorPopupWindow> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be found in source, or bind fails naming the field, so the popup's layout must
   * keep all three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lessonPlanCounter, "field 'lessonPlanCounter'");
    target.lessonPlanCounter = finder.castView(view, R.id.lessonPlanCounter, "field 'lessonPlanCounter'");
    view = finder.findRequiredView(source, R.id.lessonPlans, "field 'lessonPlans'");
    target.lessonPlans = finder.castView(view, R.id.lessonPlans, "field 'lessonPlans'");
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
  }

  @Override public void unbind(T target) {
    target.lessonPlanCounter = null;
    target.lessonPlans = null;
    target.ok = null;
  }
}
