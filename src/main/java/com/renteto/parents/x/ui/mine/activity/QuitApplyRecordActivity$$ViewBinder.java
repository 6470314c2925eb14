/*
 * Fills the quit-application record screen's two view fields from its layout by id and clears them
 * again on unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class QuitApplyRecordActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.QuitApplyRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
    target.stl_load_more = finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
    // The lookup runs against source, so the view must already be in the layout held there. A
    // missing view throws after stl_load_more has been set.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  @Override public void unbind(T target) {
    target.stl_load_more = null;
    target.swipeTarget = null;
  }
}
