/*
 * Binds the same seven field names as QuitApplyItemVH's binder, but onto QuitApplyRecordItemVH and
 * with tvLessonPrice looked up before tvChildName. bind finds each id inside source and casts the
 * view to the field's type; unbind nulls all seven.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class QuitApplyRecordItemVH$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyRecordItemVH> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookup order only decides which missing id is reported first. It has no effect when all
   * seven ids are present, since every view is found on its own within source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCourse, "field 'ivCourse'");
    target.ivCourse = finder.castView(view, R.id.ivCourse, "field 'ivCourse'");
    view = finder.findRequiredView(source, R.id.tvCourseTitle, "field 'tvCourseTitle'");
    target.tvCourseTitle = finder.castView(view, R.id.tvCourseTitle, "field 'tvCourseTitle'");
    view = finder.findRequiredView(source, R.id.tvCourseData, "field 'tvCourseData'");
    target.tvCourseData = finder.castView(view, R.id.tvCourseData, "field 'tvCourseData'");
    view = finder.findRequiredView(source, R.id.tvLessonPrice, "field 'tvLessonPrice'");
    target.tvLessonPrice = finder.castView(view, R.id.tvLessonPrice, "field 'tvLessonPrice'");
    view = finder.findRequiredView(source, R.id.tvChildName, "field 'tvChildName'");
    target.tvChildName = finder.castView(view, R.id.tvChildName, "field 'tvChildName'");
    view = finder.findRequiredView(source, R.id.tvTeacherName, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tvTeacherName, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.itemLayout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.itemLayout, "field 'itemLayout'");
  }

  /**
   * Resets each bound field to null so the item's views are no longer held here; dereferencing one
   * of these fields after this throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ivCourse = null;
    target.tvCourseTitle = null;
    target.tvCourseData = null;
    target.tvLessonPrice = null;
    target.tvChildName = null;
    target.tvTeacherName = null;
    target.itemLayout = null;
  }
}
