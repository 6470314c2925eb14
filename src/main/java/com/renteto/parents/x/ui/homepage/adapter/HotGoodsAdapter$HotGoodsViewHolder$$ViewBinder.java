/*
 * Looks up seven views of a hot goods row, from tvCourseName to ivTipStatus, and assigns each to
 * the holder field with the same name; unbind returns every one to null. The recommended courses
 * binder uses the same seven ids and field names in another order.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class HotGoodsAdapter$HotGoodsViewHolder$$ViewBinder<T extends HotGoodsAdapter.HotGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Order matters only on failure: if tvCoursePrice is missing, the four fields above it are
   * already set and ivRecommendedCourses and ivTipStatus stay null when the error is thrown.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    view = finder.findRequiredView(source, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    target.tvLessonTeacher = finder.castView(view, R.id.tvLessonTeacher, "field 'tvLessonTeacher'");
    view = finder.findRequiredView(source, R.id.tvCoursePrice, "field 'tvCoursePrice'");
    target.tvCoursePrice = finder.castView(view, R.id.tvCoursePrice, "field 'tvCoursePrice'");
    view = finder.findRequiredView(source, R.id.ivRecommendedCourses, "field 'ivRecommendedCourses'");
    target.ivRecommendedCourses = finder.castView(view, R.id.ivRecommendedCourses, "field 'ivRecommendedCourses'");
    view = finder.findRequiredView(source, R.id.ivTipStatus, "field 'ivTipStatus'");
    target.ivTipStatus = finder.castView(view, R.id.ivTipStatus, "field 'ivTipStatus'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views; any code that reads them
   * after this gets null.
   */
  @Override public void unbind(T target) {
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvCourseLocation = null;
    target.tvLessonTeacher = null;
    target.tvCoursePrice = null;
    target.ivRecommendedCourses = null;
    target.ivTipStatus = null;
  }
}
