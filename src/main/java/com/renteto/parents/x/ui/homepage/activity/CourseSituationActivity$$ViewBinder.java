/*
 * On bind, sets swipeTarget and swipeToLoadLayout from their required views, and each lookup fails
 * with the field's name if its view is missing. Unbind nulls both so the activity no longer holds
 * the views.
 */
package com.renteto.parents.x.ui.homepage.activity;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class CourseSituationActivity$$ViewBinder<T extends CourseSituationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.swipeTarget = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'"), R.id.swipe_target, "field 'swipeTarget'");
    target.swipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override public void unbind(T target) {
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
