/*
 * Binds the calendar field of a CalendarContainer to the view with id calendar in source, cast to
 * the field's type, and fails if that view is missing; unbind sets the field to null.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CalendarContainer$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.widget.CalendarContainer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.calendar, "field 'calendar'");
  }

  @Override public void unbind(T target) {
    target.calendar = null;
  }
}
