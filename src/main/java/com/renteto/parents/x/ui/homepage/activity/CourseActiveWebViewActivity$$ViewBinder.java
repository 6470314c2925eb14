/*
 * Binds the container field of CourseActiveWebViewActivity to the view with id container, and
 * clears that field again on unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CourseActiveWebViewActivity$$ViewBinder<T extends CourseActiveWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the message names the
    // field.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference means the activity no longer holds the view after unbinding.
    target.container = null;
  }
}
