/*
 * Stores the pic_home view in the holder's carousel field and clears it on unbind.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class HomePageBannerAdapter$CarouselViewHolder$$ViewBinder<T extends HomePageBannerAdapter.CarouselViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id and the field carry different names; any lookup or cast error reports 'carousel', not
    // pic_home.
    view = finder.findRequiredView(source, R.id.pic_home, "field 'carousel'");
    target.carousel = finder.castView(view, R.id.pic_home, "field 'carousel'");
  }

  @Override public void unbind(T target) {
    target.carousel = null;
  }
}
