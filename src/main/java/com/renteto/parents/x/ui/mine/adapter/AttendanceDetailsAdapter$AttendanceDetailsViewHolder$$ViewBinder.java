/*
 * Binds the lesson and attendance text views of one attendance-details row to its view holder's
 * five fields, looking each up by id, and nulls them on unbind.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class AttendanceDetailsAdapter$AttendanceDetailsViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.AttendanceDetailsAdapter.AttendanceDetailsViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view, and each lookup searches only within it. An id that exists only
   * elsewhere on the screen is not found and throws.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLessonData, "field 'tvLessonData'");
    target.tvLessonData = finder.castView(view, R.id.tvLessonData, "field 'tvLessonData'");
    view = finder.findRequiredView(source, R.id.tvLessonTime, "field 'tvLessonTime'");
    target.tvLessonTime = finder.castView(view, R.id.tvLessonTime, "field 'tvLessonTime'");
    view = finder.findRequiredView(source, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    target.tvLessonTeacher = finder.castView(view, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    view = finder.findRequiredView(source, R.id.tvLessonRoom, "field 'tvLessonRoom'");
    target.tvLessonRoom = finder.castView(view, R.id.tvLessonRoom, "field 'tvLessonRoom'");
    // tvAttendanceStatus is looked up last, so if it is absent the call throws after the four
    // lesson fields have already been set.
    view = finder.findRequiredView(source, R.id.tvAttendanceStatus, "field 'tvAttendanceStatus'");
    target.tvAttendanceStatus = finder.castView(view, R.id.tvAttendanceStatus, "field 'tvAttendanceStatus'");
  }

  /**
   * Nulls exactly the five fields set in bind.
   */
  @Override public void unbind(T target) {
    target.tvLessonData = null;
    target.tvLessonTime = null;
    target.tvLessonTeacher = null;
    target.tvLessonRoom = null;
    target.tvAttendanceStatus = null;
  }
}
