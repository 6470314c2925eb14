/*
 * bind fills client and loadingBar from required views with those ids, each cast to its field's
 * type, and unbind nulls both. A layout without either id makes bind throw.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class AdvertWebViewActivity$$ViewBinder<T extends AdvertWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.client, "field 'client'");
    target.client = finder.castView(view, R.id.client, "field 'client'");
    view = finder.findRequiredView(source, R.id.loadingBar, "field 'loadingBar'");
    target.loadingBar = finder.castView(view, R.id.loadingBar, "field 'loadingBar'");
  }

  @Override public void unbind(T target) {
    target.client = null;
    target.loadingBar = null;
  }
}
