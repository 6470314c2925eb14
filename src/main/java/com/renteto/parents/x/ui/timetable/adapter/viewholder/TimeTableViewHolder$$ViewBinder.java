/*
 * Ties a TimeTableViewHolder's six fields to the views of one timetable row: bind looks up each id
 * in source, requiring it, and casts the view to the field's type, and unbind nulls the same
 * fields. Between the two calls the holder can fill the row.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class TimeTableViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.adapter.viewholder.TimeTableViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter, but each one fails with the field's name if the id is
   * absent from the row view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childHead, "field 'childHead'");
    target.childHead = finder.castView(view, R.id.childHead, "field 'childHead'");
    view = finder.findRequiredView(source, R.id.lessonDate, "field 'lessonDate'");
    target.lessonDate = finder.castView(view, R.id.lessonDate, "field 'lessonDate'");
    view = finder.findRequiredView(source, R.id.childName, "field 'childName'");
    target.childName = finder.castView(view, R.id.childName, "field 'childName'");
    view = finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'");
    target.lessonName = finder.castView(view, R.id.lessonName, "field 'lessonName'");
    view = finder.findRequiredView(source, R.id.schoolName, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.schoolName, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.schoolAddr, "field 'schoolAddr'");
    target.schoolAddr = finder.castView(view, R.id.schoolAddr, "field 'schoolAddr'");
  }

  /**
   * Must clear every field that bind set, so that no row view stays reachable after unbinding.
   */
  @Override public void unbind(T target) {
    target.childHead = null;
    target.lessonDate = null;
    target.childName = null;
    target.lessonName = null;
    target.schoolName = null;
    target.schoolAddr = null;
  }
}
