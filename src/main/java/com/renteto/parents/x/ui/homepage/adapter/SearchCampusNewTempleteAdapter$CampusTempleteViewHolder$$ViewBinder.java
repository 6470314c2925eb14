/*
 * Finds six views of a campus search result row, logo, name, distanceCounter, address,
 * browserCounter and excellentCampus, and assigns each to the same-named holder field; unbind
 * nulls them.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SearchCampusNewTempleteAdapter$CampusTempleteViewHolder$$ViewBinder<T extends SearchCampusNewTempleteAdapter.CampusTempleteViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every pair is find then cast: findRequiredView throws when the id is not in source and
   * castView throws when the view is not of the field's type, so a layout change to any of these
   * six views breaks bind at that line.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.distanceCounter, "field 'distanceCounter'");
    target.distanceCounter = finder.castView(view, R.id.distanceCounter, "field 'distanceCounter'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.browserCounter, "field 'browserCounter'");
    target.browserCounter = finder.castView(view, R.id.browserCounter, "field 'browserCounter'");
    view = finder.findRequiredView(source, R.id.excellentCampus, "field 'excellentCampus'");
    target.excellentCampus = finder.castView(view, R.id.excellentCampus, "field 'excellentCampus'");
  }

  /**
   * All six are cleared, so the holder keeps no view once unbound.
   */
  @Override public void unbind(T target) {
    target.logo = null;
    target.name = null;
    target.distanceCounter = null;
    target.address = null;
    target.browserCounter = null;
    target.excellentCampus = null;
  }
}
