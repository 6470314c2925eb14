/*
 * Connects SearchActivity's view fields to its layout: bind looks up each id in source with
 * findRequiredView, which fails for a missing id, and casts the view to the field's type, while
 * unbind sets the same eight fields back to null. bind must run before the activity touches these
 * fields, and after unbind they are null again.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.inputBox, "field 'inputBox'");
    target.inputBox = finder.castView(view, R.id.inputBox, "field 'inputBox'");
    view = finder.findRequiredView(source, R.id.histories, "field 'histories'");
    target.histories = finder.castView(view, R.id.histories, "field 'histories'");
    // divider is assigned without castView, so its field takes the plain View.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.history, "field 'history'");
    target.history = finder.castView(view, R.id.history, "field 'history'");
    view = finder.findRequiredView(source, R.id.historyAnchor, "field 'historyAnchor'");
    target.historyAnchor = finder.castView(view, R.id.historyAnchor, "field 'historyAnchor'");
    view = finder.findRequiredView(source, R.id.search_popwindow, "field 'search_popwindow'");
    target.search_popwindow = finder.castView(view, R.id.search_popwindow, "field 'search_popwindow'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
    target.search_layout = finder.castView(view, R.id.search_layout, "field 'search_layout'");
  }

  /**
   * Every field set in bind is cleared here, so the activity holds no view references afterwards.
   */
  @Override public void unbind(T target) {
    target.cancel = null;
    target.inputBox = null;
    target.histories = null;
    target.divider = null;
    target.history = null;
    target.historyAnchor = null;
    target.search_popwindow = null;
    target.search_layout = null;
  }
}
