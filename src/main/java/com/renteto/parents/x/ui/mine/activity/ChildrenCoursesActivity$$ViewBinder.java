/*
 * Binds four views of the children courses screen, each found by id in source and stored in the
 * field of the same name, and sets all four back to null on unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class ChildrenCoursesActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.ChildrenCoursesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The order of the four lookups does not change the result: each reads a different id and
    // writes a different field, and any absent id stops binding with an error naming that field.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.childrenCourses, "field 'childrenCourses'");
    target.childrenCourses = finder.castView(view, R.id.childrenCourses, "field 'childrenCourses'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.childrenPager, "field 'childrenPager'");
    target.childrenPager = finder.castView(view, R.id.childrenPager, "field 'childrenPager'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.childrenCourses = null;
    target.emptyPage = null;
    target.childrenPager = null;
  }
}
