/*
 * Fills the seven @Bind view fields of an AHandAdapter row holder. bind finds each required view
 * by id in the source and casts it into the field of the same name, including the BLButton in
 * login. unbind sets every field back to null. If an id is missing from item_course_ahand,
 * findRequiredView reports it with the quoted field name.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.utils.background.view.BLButton;

public class AHandAdapter$ViewHolder$$ViewBinder<T extends AHandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCourseName, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tvCourseName, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tvCourseDate, "field 'tvCourseDate'");
    target.tvCourseDate = finder.castView(view, R.id.tvCourseDate, "field 'tvCourseDate'");
    view = finder.findRequiredView(source, R.id.tvTimeTable, "field 'tvTimeTable'");
    target.tvTimeTable = finder.castView(view, R.id.tvTimeTable, "field 'tvTimeTable'");
    view = finder.findRequiredView(source, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    target.tvCourseLocation = finder.castView(view, R.id.tvCourseLocation, "field 'tvCourseLocation'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvTimeTable = null;
    target.tvCourseLocation = null;
    target.tvPrice = null;
    target.login = null;
  }
}
