/*
 * Stores the view with id center_layout in container, cast to that field's type, and the view with
 * id coveringVercital in coveringVercital as a plain View with no cast. unbind nulls both. Both
 * lookups are required, so a layout missing either id fails in bind.
 */
package com.renteto.parents.x.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class MainActivity$$ViewBinder<T extends com.renteto.parents.x.ui.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_layout, "field 'container'");
    target.container = finder.castView(view, R.id.center_layout, "field 'container'");
    view = finder.findRequiredView(source, R.id.coveringVercital, "field 'coveringVercital'");
    target.coveringVercital = view;
  }

  @Override public void unbind(T target) {
    target.container = null;
    target.coveringVercital = null;
  }
}
