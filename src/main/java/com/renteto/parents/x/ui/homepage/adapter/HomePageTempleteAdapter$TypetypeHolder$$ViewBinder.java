/*
 * Stores the single rv_homepageradapter_artist view in the holder's rvtype field and clears it on
 * unbind.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class HomePageTempleteAdapter$TypetypeHolder$$ViewBinder<T extends HomePageTempleteAdapter.TypetypeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names rvtype, so a failed lookup reports the field, not the id.
    view = finder.findRequiredView(source, R.id.rv_homepageradapter_artist, "field 'rvtype'");
    target.rvtype = finder.castView(view, R.id.rv_homepageradapter_artist, "field 'rvtype'");
  }

  @Override public void unbind(T target) {
    target.rvtype = null;
  }
}
