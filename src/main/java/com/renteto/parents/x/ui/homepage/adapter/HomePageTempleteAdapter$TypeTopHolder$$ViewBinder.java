/*
 * Puts the convenientBanner and featuredCategories views of the template's top row into the holder
 * fields of the same names; unbind clears both.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class HomePageTempleteAdapter$TypeTopHolder$$ViewBinder<T extends HomePageTempleteAdapter.TypeTopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView takes its target type from the field it is assigned to, so the view under this id
    // must be of that field's class or bind throws.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
    target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
  }

  @Override public void unbind(T target) {
    target.convenientBanner = null;
    target.featuredCategories = null;
  }
}
