/*
 * Binds the carousel field of AutoScrollViewPagerAdapter.CarouselViewHolder to the view with id
 * carousel inside source, casting it to the field's type; unbind sets it back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class AutoScrollViewPagerAdapter$CarouselViewHolder$$ViewBinder<T extends AutoScrollViewPagerAdapter.CarouselViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carousel, "field 'carousel'");
    target.carousel = finder.castView(view, R.id.carousel, "field 'carousel'");
  }

  @Override public void unbind(T target) {
    target.carousel = null;
  }
}
