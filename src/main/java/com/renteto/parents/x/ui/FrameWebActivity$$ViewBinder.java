/*
 * ButterKnife binding for FrameWebActivity: bind finds the required container view, casts it to
 * LinearLayout and stores it on the activity.
 */
package com.renteto.parents.x.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class FrameWebActivity$$ViewBinder<T extends com.renteto.parents.x.ui.FrameWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field drops the activity's reference to the container view once unbound.
    target.container = null;
  }
}
