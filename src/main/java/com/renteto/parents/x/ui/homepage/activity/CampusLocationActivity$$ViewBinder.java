/*
 * Stores the view with id map in the activity's map field during bind, and nulls the field in
 * unbind so the activity stops holding that view.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CampusLocationActivity$$ViewBinder<T extends CampusLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
  }

  /**
   * Must mirror bind field for field, because any field bound above but not cleared here keeps its
   * view.
   */
  @Override public void unbind(T target) {
    target.map = null;
  }
}
