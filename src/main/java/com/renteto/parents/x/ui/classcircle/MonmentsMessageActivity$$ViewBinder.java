/*
 * Binds the message screen's container layout and toolbar onto the activity after the parent
 * binder has run, and clears both references on unbind, again after the parent's unbind.
 */
package com.renteto.parents.x.ui.classcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MonmentsMessageActivity$$ViewBinder<T extends MonmentsMessageActivity> extends BasePingLunActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's fields are bound first, so the base class's views are in place before these two
    // are looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbarWrapper'");
    target.toolbarWrapper = finder.castView(view, R.id.toolbar, "field 'toolbarWrapper'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.container = null;
    target.toolbarWrapper = null;
  }
}
