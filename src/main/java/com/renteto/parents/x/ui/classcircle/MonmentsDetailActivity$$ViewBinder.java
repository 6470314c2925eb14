/*
 * Binds the base comment-bar views first, then the container layout. Unbind clears the base
 * fields, then the container.
 */
package com.renteto.parents.x.ui.classcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class MonmentsDetailActivity$$ViewBinder<T extends MonmentsDetailActivity> extends BasePingLunActivity$$ViewBinder<T> {
  @Override  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override  public void unbind(T target) {
    super.unbind(target);
    target.container = null;
  }
}
