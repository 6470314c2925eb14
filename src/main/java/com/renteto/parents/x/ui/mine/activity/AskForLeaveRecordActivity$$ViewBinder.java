/*
 * Binds the record screen's list, its swipe-to-load wrapper and its empty page into
 * AskForLeaveRecordActivity's fields. findRequiredView fails if any of the three ids is missing
 * from the layout, and unbind sets the same fields back to null.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class AskForLeaveRecordActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.AskForLeaveRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list uses the id swipe_target, which SwipeToLoadLayout looks for as the scrolling child
    // it wraps.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override
  public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyPage = null;
  }
}
