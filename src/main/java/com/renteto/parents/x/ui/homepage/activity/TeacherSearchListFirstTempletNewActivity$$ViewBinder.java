/*
 * Binds nine view fields of TeacherSearchListFirstTempletNewActivity to its layout by id in bind
 * and resets each to null in unbind; any missing id makes bind fail at that lookup. The fields are
 * usable only between the two calls.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class TeacherSearchListFirstTempletNewActivity$$ViewBinder<T extends TeacherSearchListFirstTempletNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvClassDate, "field 'tvClassDate'");
    target.tvClassDate = finder.castView(view, R.id.tvClassDate, "field 'tvClassDate'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.searchButton, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.filterGoodType, "field 'filterGoodType'");
    target.filterGoodType = finder.castView(view, R.id.filterGoodType, "field 'filterGoodType'");
    // Field and id names differ here: the swipeTarget field reads the swipe_target id.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.errorPage, "field 'errorPage'");
    target.errorPage = finder.castView(view, R.id.errorPage, "field 'errorPage'");
    // covering is taken as a plain View without castView.
    view = finder.findRequiredView(source, R.id.covering, "field 'covering'");
    target.covering = view;
  }

  /**
   * Every field set in bind is cleared here, leaving the activity without view references.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvClassDate = null;
    target.search = null;
    target.searchButton = null;
    target.filterGoodType = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.errorPage = null;
    target.covering = null;
  }
}
