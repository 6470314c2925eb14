/*
 * Connects the three fields of SelectLeaveAdapter.ViewHolder to their views in an inflated leave
 * row: the lesson count text, the course date text and the check image. It fails on a missing id
 * or on a view of the wrong widget type.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SelectLeaveAdapter$ViewHolder$$ViewBinder<T extends SelectLeaveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCourse, "field 'tvCourse'");
    target.tvCourse = finder.castView(view, R.id.tvCourse, "field 'tvCourse'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
  }

  /**
   * Nulls the same three fields that bind set, so the holder drops its view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvCourse = null;
    target.tvCourseDate = null;
    target.checkBox = null;
  }
}
