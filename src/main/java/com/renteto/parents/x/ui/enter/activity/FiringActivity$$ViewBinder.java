/*
 * bind stores the required view with id welcomePage, cast to the field's type, in
 * target.welcomePage; unbind clears it. A layout without that id makes bind throw.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class FiringActivity$$ViewBinder<T extends com.renteto.parents.x.ui.enter.activity.FiringActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welcomePage, "field 'welcomePage'");
    target.welcomePage = finder.castView(view, R.id.welcomePage, "field 'welcomePage'");
  }

  @Override public void unbind(T target) {
    target.welcomePage = null;
  }
}
