/*
 * Binds HopeArtCountyActivity's swipe_target RecyclerView by id through ButterKnife's Finder, and
 * sets it back to null on unbind. findRequiredView fails with the given field description if the
 * id cannot be found.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class HopeArtCountyActivity$$ViewBinder<T extends HopeArtCountyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
  }

  @Override public void unbind(T target) {
    target.swipe_target = null;
  }
}
