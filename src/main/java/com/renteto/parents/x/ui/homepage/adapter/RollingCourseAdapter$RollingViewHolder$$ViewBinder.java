/*
 * Stores the image, title, distanceCounter, address and jie views of a rolling course row in the
 * holder fields of the same names, and clears all five on unbind.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class RollingCourseAdapter$RollingViewHolder$$ViewBinder<T extends RollingCourseAdapter.RollingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is looked up in source, so a missing view throws at once; the quoted field name in
    // each call is what the error message reports.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.distanceCounter, "field 'distanceCounter'");
    target.distanceCounter = finder.castView(view, R.id.distanceCounter, "field 'distanceCounter'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.jie, "field 'jie'");
    target.jie = finder.castView(view, R.id.jie, "field 'jie'");
  }

  /**
   * Five fields are set and five cleared; a field added to bind needs its own line here too.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.distanceCounter = null;
    target.address = null;
    target.jie = null;
  }
}
