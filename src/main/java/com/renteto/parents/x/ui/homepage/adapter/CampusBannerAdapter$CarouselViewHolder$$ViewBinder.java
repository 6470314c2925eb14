/*
 * Binds the banner field of CampusBannerAdapter.CarouselViewHolder to the view with id banner
 * inside source, casting it to the field's type; unbind sets it back to null.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CampusBannerAdapter$CarouselViewHolder$$ViewBinder<T extends CampusBannerAdapter.CarouselViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
  }

  @Override public void unbind(T target) {
    target.banner = null;
  }
}
