/*
 * Wires the six views of a camp row, the cover image and five text labels, into
 * CampListAdapter.ViewHolder: bind finds each required view by id and casts it into its field.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renteto.parents.x.R;

public class CampListAdapter$ViewHolder$$ViewBinder<T extends CampListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, with the quoted field name, when the inflated layout lacks that id, so
    // all six ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    view = finder.findRequiredView(source, R.id.tvRequire, "field 'tvRequire'");
    target.tvRequire = finder.castView(view, R.id.tvRequire, "field 'tvRequire'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
  }

  /**
   * Clearing all six fields lets the holder stop referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.tvTitle = null;
    target.tvCourseName = null;
    target.tvCourseLocation = null;
    target.tvRequire = null;
    target.tvPrice = null;
  }
}
