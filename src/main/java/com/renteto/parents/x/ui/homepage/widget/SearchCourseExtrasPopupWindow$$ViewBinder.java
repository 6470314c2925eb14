/*
 * Looks up the six views of the course extras popup by id in source and stores each in the target
 * field named after it; unbind sets all six back to null so the target keeps no references to the
 * views.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SearchCourseExtrasPopupWindow$$ViewBinder<T extends SearchCourseExtrasPopupWindow> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView is paired with a castView to the field's type; the quoted field text
   * only labels the error raised if an id is absent from the layout or the view has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.campusName, "field 'campusName'");
    target.campusName = finder.castView(view, R.id.campusName, "field 'campusName'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
    target.courseCounter = finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
    view = finder.findRequiredView(source, R.id.courseTime, "field 'courseTime'");
    target.courseTime = finder.castView(view, R.id.courseTime, "field 'courseTime'");
    view = finder.findRequiredView(source, R.id.appoint, "field 'appoint'");
    target.appoint = finder.castView(view, R.id.appoint, "field 'appoint'");
    view = finder.findRequiredView(source, R.id.join, "field 'join'");
    target.join = finder.castView(view, R.id.join, "field 'join'");
  }

  @Override public void unbind(T target) {
    target.campusName = null;
    target.teacherName = null;
    target.courseCounter = null;
    target.courseTime = null;
    target.appoint = null;
    target.join = null;
  }
}
