/*
 * Binds ApplyGameActivity's swipe_target RecyclerView and swipeToLoadLayout by id from the source,
 * where findRequiredView fails if either is absent, and nulls both fields on unbind so the
 * activity drops those view references.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;

public class ApplyGameActivity$$ViewBinder<T extends ApplyGameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Both bound fields are cleared here; no other state is touched.
   */
  @Override public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
