/*
 * Binds SearchChildCourseVH's eight view fields by resource id and clears them again. ButterKnife
 * looks up this class by its $$ViewBinder suffix when SearchChildCourseVH calls ButterKnife.bind.
 * findRequiredView finds each view under source and puts the quoted field description in its error
 * if the id is missing. castView converts the view to the field's declared type.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SearchChildCourseVH$$ViewBinder<T extends SearchChildCourseVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable holds each looked-up view in turn before it is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'");
    target.ivTeacherPhoto = finder.castView(view, R.id.ivTeacherPhoto, "field 'ivTeacherPhoto'");
    view = finder.findRequiredView(source, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    target.tvLessonTeacher = finder.castView(view, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tvCoursePrice, "field 'tvCoursePrice'");
    target.tvCoursePrice = finder.castView(view, R.id.tvCoursePrice, "field 'tvCoursePrice'");
    view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    view = finder.findRequiredView(source, R.id.tvCourseCount, "field 'tvCourseCount'");
    target.tvCourseCount = finder.castView(view, R.id.tvCourseCount, "field 'tvCourseCount'");
    view = finder.findRequiredView(source, R.id.tvCourseOverplus, "field 'tvCourseOverplus'");
    target.tvCourseOverplus = finder.castView(view, R.id.tvCourseOverplus, "field 'tvCourseOverplus'");
  }

  /**
   * Each field bound above is set back to null so the holder stops referencing its views; code
   * that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.ivTeacherPhoto = null;
    target.tvLessonTeacher = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvCoursePrice = null;
    target.tvCourseLocation = null;
    target.tvCourseCount = null;
    target.tvCourseOverplus = null;
  }
}
