/*
 * bind fills indicator and indicatorPage from required views with the same ids, each cast to its
 * field's type, and unbind nulls both. The lookups run in order, so a missing indicatorPage leaves
 * indicator already set when bind throws.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class IndicatorActivity$$ViewBinder<T extends com.renteto.parents.x.ui.enter.activity.IndicatorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.indicatorPage, "field 'indicatorPage'");
    target.indicatorPage = finder.castView(view, R.id.indicatorPage, "field 'indicatorPage'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.indicatorPage = null;
  }
}
