/*
 * Fills thirteen fields of the campus detail screen from required views in source. The banner and
 * its page indicator, the two counters, contents, tabs, the app bar, the navigation icon, menu,
 * the default banner and search are cast to their field types, while toApplyIntroduce and menuArea
 * are stored as plain Views. bind throws at the first missing id, with the earlier fields already
 * set. unbind nulls all thirteen.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class CampusDetailActivity$$ViewBinder<T extends CampusDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.campusBanner, "field 'campusBanner'");
    target.campusBanner = finder.castView(view, R.id.campusBanner, "field 'campusBanner'");
    view = finder.findRequiredView(source, R.id.pageIndicator, "field 'pageIndicator'");
    target.pageIndicator = finder.castView(view, R.id.pageIndicator, "field 'pageIndicator'");
    view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
    target.courseCounter = finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
    view = finder.findRequiredView(source, R.id.studentCounter, "field 'studentCounter'");
    target.studentCounter = finder.castView(view, R.id.studentCounter, "field 'studentCounter'");
    view = finder.findRequiredView(source, R.id.contents, "field 'contents'");
    target.contents = finder.castView(view, R.id.contents, "field 'contents'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.appbarLayout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbarLayout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.navigationIcon, "field 'navigationIcon'");
    target.navigationIcon = finder.castView(view, R.id.navigationIcon, "field 'navigationIcon'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    // campusBanner and campusDefaultBanner are two separate views; both are required, so the
    // layout must hold both.
    view = finder.findRequiredView(source, R.id.campusDefaultBanner, "field 'campusDefaultBanner'");
    target.campusDefaultBanner = finder.castView(view, R.id.campusDefaultBanner, "field 'campusDefaultBanner'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // There is no castView for this field or for menuArea: each field's type is View, so the
    // lookup result is stored as it is.
    view = finder.findRequiredView(source, R.id.toApplyIntroduce, "field 'toApplyIntroduce'");
    target.toApplyIntroduce = view;
    view = finder.findRequiredView(source, R.id.menuArea, "field 'menuArea'");
    target.menuArea = view;
  }

  /**
   * Clears every field bound above in the same order; a new field in bind needs its matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.campusBanner = null;
    target.pageIndicator = null;
    target.courseCounter = null;
    target.studentCounter = null;
    target.contents = null;
    target.tabs = null;
    target.appbarLayout = null;
    target.navigationIcon = null;
    target.menu = null;
    target.campusDefaultBanner = null;
    target.search = null;
    target.toApplyIntroduce = null;
    target.menuArea = null;
  }
}
