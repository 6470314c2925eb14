/*
 * Wires the layout views of AskForLeaveActivity into its fields and later clears them. bind looks
 * up each id in source through the finder, casts the view to the field's type and assigns it.
 * findRequiredView fails when an id is absent, so every listed view must exist in the layout. The
 * submit button and the course-selection row both forward clicks to the activity's single onClick,
 * which tells them apart by view id. unbind reverses bind by setting the same eleven fields to
 * null.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class AskForLeaveActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.AskForLeaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvSelectCourse, "field 'tvSelectCourse'");
    target.tvSelectCourse = finder.castView(view, R.id.tvSelectCourse, "field 'tvSelectCourse'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // DebouncingOnClickListener drops a second click that arrives in the same frame as one it is
    // still handling, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    view = finder.findRequiredView(source, R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'");
    target.ivTeacherPhoto = finder.castView(view, R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'");
    view = finder.findRequiredView(source, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    target.tvLessonTeacher = finder.castView(view, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
    target.commentContentBox = finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
    view = finder.findRequiredView(source, R.id.rlSelectCourse, "field 'rlSelectCourse' and method 'onClick'");
    target.rlSelectCourse = finder.castView(view, R.id.rlSelectCourse, "field 'rlSelectCourse'");
    // Same debounced forwarding as for tvSubmit; the activity uses this row to open lesson
    // selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leavePerson, "field 'leavePerson'");
    target.leavePerson = finder.castView(view, R.id.leavePerson, "field 'leavePerson'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind so the activity keeps no references to the views once they are
    // released.
    target.tvSelectCourse = null;
    target.toolbar = null;
    target.tvSubmit = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvCourseLocation = null;
    target.ivTeacherPhoto = null;
    target.tvLessonTeacher = null;
    target.commentContentBox = null;
    target.rlSelectCourse = null;
    target.leavePerson = null;
  }
}
