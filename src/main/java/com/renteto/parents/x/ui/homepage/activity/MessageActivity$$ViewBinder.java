/*
 * Binds stl_load_more, messageList and emptyPage to views found by id, and sets them to null in
 * unbind.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
    target.stl_load_more = finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
    // messageList is filled from the id swipe_target, so errors name 'messageList' and not the id.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'messageList'");
    target.messageList = finder.castView(view, R.id.swipe_target, "field 'messageList'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override public void unbind(T target) {
    target.stl_load_more = null;
    target.messageList = null;
    target.emptyPage = null;
  }
}
