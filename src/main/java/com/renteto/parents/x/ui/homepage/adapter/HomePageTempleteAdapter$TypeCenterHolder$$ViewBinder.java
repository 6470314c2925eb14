/*
 * Binds the marqueeLayout, viewFlipper and llGroupBuy views of the template's centre row into the
 * holder fields of the same names, and nulls them again on unbind.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class HomePageTempleteAdapter$TypeCenterHolder$$ViewBinder<T extends HomePageTempleteAdapter.TypeCenterHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The three lookups run in order; if viewFlipper is missing, marqueeLayout is already set while
   * viewFlipper and llGroupBuy stay null when the error is thrown.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.marqueeLayout, "field 'marqueeLayout'");
    target.marqueeLayout = finder.castView(view, R.id.marqueeLayout, "field 'marqueeLayout'");
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.viewFlipper, "field 'viewFlipper'");
    view = finder.findRequiredView(source, R.id.llGroupBuy, "field 'llGroupBuy'");
    target.llGroupBuy = finder.castView(view, R.id.llGroupBuy, "field 'llGroupBuy'");
  }

  @Override public void unbind(T target) {
    target.marqueeLayout = null;
    target.viewFlipper = null;
    target.llGroupBuy = null;
  }
}
