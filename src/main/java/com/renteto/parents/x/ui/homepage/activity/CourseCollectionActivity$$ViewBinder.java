/*
 * Binds six fields of the collection activity to views found by id and clears all six in unbind.
 * Five are cast to their field types, while coveringVercital keeps the plain View. Every id must
 * exist in the source, or bind stops at the first missing one and leaves later fields unset.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CourseCollectionActivity$$ViewBinder<T extends CourseCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.myChildWorkPager, "field 'myChildWorkPager'");
    target.myChildWorkPager = finder.castView(view, R.id.myChildWorkPager, "field 'myChildWorkPager'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.searchButton, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.coveringVercital, "field 'coveringVercital'");
    // This value is assigned without castView, so the field's declared type must accept a plain
    // View.
    target.coveringVercital = view;
  }

  /**
   * Each field that bind fills is nulled here, in the same order.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.indicator = null;
    target.myChildWorkPager = null;
    target.search = null;
    target.searchButton = null;
    target.coveringVercital = null;
  }
}
