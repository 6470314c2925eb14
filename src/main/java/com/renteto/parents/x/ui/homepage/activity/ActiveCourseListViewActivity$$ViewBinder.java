/*
 * Binds ActiveCourseListViewActivity's container view by id into its container field, where
 * findRequiredView fails if the view is absent, and clears that field on unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class ActiveCourseListViewActivity$$ViewBinder<T extends ActiveCourseListViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Only the one bound field is released; the activity keeps no other view reference from this
   * binder.
   */
  @Override public void unbind(T target) {
    target.container = null;
  }
}
