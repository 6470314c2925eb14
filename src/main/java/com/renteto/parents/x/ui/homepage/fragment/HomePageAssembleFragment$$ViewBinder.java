/*
 * Binds the single view with id swipe_target to the field of the same name on
 * HomePageAssembleFragment, and nulls it in unbind. A layout without that id makes bind fail.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class HomePageAssembleFragment$$ViewBinder<T extends HomePageAssembleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
  }

  @Override public void unbind(T target) {
    target.swipe_target = null;
  }
}
