/*
 * Looks up the view with id carousel in the given source, stores it in the holder's carousel
 * field, and clears that field again on unbind so the holder stops holding the view.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeArtViewPagerAdapter$CarouselViewHolder$$ViewBinder<T extends HopeArtViewPagerAdapter.CarouselViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carousel, "field 'carousel'");
    target.carousel = finder.castView(view, R.id.carousel, "field 'carousel'");
  }

  @Override public void unbind(T target) {
    target.carousel = null;
  }
}
