/*
 * Links each of the six text fields of OrderDetailsAdapter's item holder to the view with the
 * matching id in a row, and clears them again. In bind, findRequiredView looks up each id under
 * source, and castView converts the result to the field's declared type before assigning it. Every
 * lookup passes a field description, which is used in the error when an id is missing. unbind sets
 * the same six fields to null, so the holder stops referring to the row's views.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class OrderDetailsAdapter$ItemViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.adapter.OrderDetailsAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view, passed in from ButterKnife.bind(this, itemView) in the holder's
   * constructor.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvGoodsTitle, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = finder.castView(view, R.id.tvGoodsTitle, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.tvCourseTitle, "field 'tvCourseTitle'");
    target.tvCourseTitle = finder.castView(view, R.id.tvCourseTitle, "field 'tvCourseTitle'");
    view = finder.findRequiredView(source, R.id.tvCourseData, "field 'tvCourseData'");
    target.tvCourseData = finder.castView(view, R.id.tvCourseData, "field 'tvCourseData'");
    view = finder.findRequiredView(source, R.id.tvCourseCount, "field 'tvCourseCount'");
    target.tvCourseCount = finder.castView(view, R.id.tvCourseCount, "field 'tvCourseCount'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvCourseTeacher, "field 'tvCourseTeacher'");
    target.tvCourseTeacher = finder.castView(view, R.id.tvCourseTeacher, "field 'tvCourseTeacher'");
  }

  @Override public void unbind(T target) {
    target.tvGoodsTitle = null;
    target.tvCourseTitle = null;
    target.tvCourseData = null;
    target.tvCourseCount = null;
    target.tvAddress = null;
    target.tvCourseTeacher = null;
  }
}
