/*
 * Looks up each of SubOrderVH's six text views by id in the source view and stores it in the
 * holder's matching field, and clears those fields again on unbind. bind has to run before the
 * holder fills any view, and a required id missing from the layout makes findRequiredView fail
 * with the quoted field name in its message.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SubOrderVH$$ViewBinder<T extends SubOrderVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found first and then cast to the field's declared type, so every one of these ids
   * must name a TextView in the row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.courseStartDate, "field 'courseStartDate'");
    target.courseStartDate = finder.castView(view, R.id.courseStartDate, "field 'courseStartDate'");
    view = finder.findRequiredView(source, R.id.tvCourseCount, "field 'tvCourseCount'");
    target.tvCourseCount = finder.castView(view, R.id.tvCourseCount, "field 'tvCourseCount'");
    view = finder.findRequiredView(source, R.id.campusName, "field 'campusName'");
    target.campusName = finder.castView(view, R.id.campusName, "field 'campusName'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.courseName, "field 'courseName'");
    target.courseName = finder.castView(view, R.id.courseName, "field 'courseName'");
  }

  /**
   * Setting all six fields to null drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.goodsName = null;
    target.courseStartDate = null;
    target.tvCourseCount = null;
    target.campusName = null;
    target.teacherName = null;
    target.courseName = null;
  }
}
