/*
 * Fills and clears the carousel ImageView of a NewAutoScrollViewPagerAdapter.CarouselViewHolder by
 * resource id. bind fails with the quoted field name if the layout lacks the carousel view, and
 * unbind sets the field back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class NewAutoScrollViewPagerAdapter$CarouselViewHolder$$ViewBinder<T extends NewAutoScrollViewPagerAdapter.CarouselViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carousel, "field 'carousel'");
    target.carousel = finder.castView(view, R.id.carousel, "field 'carousel'");
  }

  @Override public void unbind(T target) {
    target.carousel = null;
  }
}
