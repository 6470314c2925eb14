/*
 * Sets the activity's container field from the required view with id container on bind, which
 * fails naming the field if that view is absent, and nulls the field on unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CourseOffLineWebViewActivity$$ViewBinder<T extends CourseOffLineWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.container = finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.container = null;
  }
}
