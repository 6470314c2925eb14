/*
 * Fills the nine @Bind TextView fields of an ArtExamAdapter row holder. bind finds each required
 * view by id in the source and casts it into the field of the same name, and unbind sets every
 * field back to null. If an id is missing from item_art_exam, findRequiredView reports it with the
 * quoted field name. The field names follow the ids, not the exam data shown in them; for example,
 * tvCourseName holds the exam institution.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ArtExamAdapter$ViewHolder$$ViewBinder<T extends ArtExamAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.tvRequire, "field 'tvRequire'");
    target.tvRequire = finder.castView(view, R.id.tvRequire, "field 'tvRequire'");
    view = finder.findRequiredView(source, R.id.tvSpecialityName, "field 'tvSpecialityName'");
    target.tvSpecialityName = finder.castView(view, R.id.tvSpecialityName, "field 'tvSpecialityName'");
    view = finder.findRequiredView(source, R.id.tvLevelName, "field 'tvLevelName'");
    target.tvLevelName = finder.castView(view, R.id.tvLevelName, "field 'tvLevelName'");
  }

  /**
   * Clears the fields in the same order they were bound.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvCourseName = null;
    target.tvCourseDate = null;
    target.tvTimeTable = null;
    target.tvCourseLocation = null;
    target.tvPrice = null;
    target.tvRequire = null;
    target.tvSpecialityName = null;
    target.tvLevelName = null;
  }
}
