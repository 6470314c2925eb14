/*
 * Binds the merchantList field of SelectMerchatActivity to its layout view and nulls it on unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SelectMerchatActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.SelectMerchatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup throws when no view with merchantList's id is found, so the layout must contain
    // it.
    view = finder.findRequiredView(source, R.id.merchantList, "field 'merchantList'");
    target.merchantList = finder.castView(view, R.id.merchantList, "field 'merchantList'");
  }

  @Override public void unbind(T target) {
    target.merchantList = null;
  }
}
