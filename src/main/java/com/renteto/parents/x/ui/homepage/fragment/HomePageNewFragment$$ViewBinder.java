/*
 * Binds nineteen views of the home page onto HomePageNewFragment, from toolbar and city down to
 * one and two. Each is looked up with findRequiredView, so a layout missing any of these ids fails
 * at bind. castView then fits each view to its field type. unbind nulls the same nineteen fields,
 * so the fragment holds no view reference until it is bound again.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class HomePageNewFragment$$ViewBinder<T extends HomePageNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.homeMessage, "field 'homeMessage'");
    target.homeMessage = finder.castView(view, R.id.homeMessage, "field 'homeMessage'");
    view = finder.findRequiredView(source, R.id.homeMessageNum, "field 'homeMessageNum'");
    target.homeMessageNum = finder.castView(view, R.id.homeMessageNum, "field 'homeMessageNum'");
    // convenientBanner is fitted by castView to the type its field declares, so the layout view
    // must be of that type or bind fails.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.llMultiple, "field 'llMultiple'");
    target.llMultiple = finder.castView(view, R.id.llMultiple, "field 'llMultiple'");
    view = finder.findRequiredView(source, R.id.llGroupBuy, "field 'llGroupBuy'");
    target.llGroupBuy = finder.castView(view, R.id.llGroupBuy, "field 'llGroupBuy'");
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
    target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
    view = finder.findRequiredView(source, R.id.featuredGoods, "field 'featuredGoods'");
    target.featuredGoods = finder.castView(view, R.id.featuredGoods, "field 'featuredGoods'");
    // swipeToLoadLayout and scroller are looked up separately, so the layout has to hold both ids.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The scroller field is filled from the id swipe_target, the content id the SwipeToLoadLayout
    // library expects. Renaming the field needs no layout change, but changing the id does.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.swipe_target, "field 'scroller'");
    // statusBarPlaceHolder takes the found view directly with no cast, so the layout may use any
    // view type for it.
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.searchContainer = finder.castView(view, R.id.searchContainer, "field 'searchContainer'");
    view = finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.searchIcon, "field 'searchIcon'");
    // ivQueryCampus and ivQueryCourse each have their own id; if they shared one, both fields
    // would point at the same view.
    view = finder.findRequiredView(source, R.id.ivQueryCampus, "field 'ivQueryCampus'");
    target.ivQueryCampus = finder.castView(view, R.id.ivQueryCampus, "field 'ivQueryCampus'");
    view = finder.findRequiredView(source, R.id.ivQueryCourse, "field 'ivQueryCourse'");
    target.ivQueryCourse = finder.castView(view, R.id.ivQueryCourse, "field 'ivQueryCourse'");
    view = finder.findRequiredView(source, R.id.one, "field 'one'");
    target.one = finder.castView(view, R.id.one, "field 'one'");
    view = finder.findRequiredView(source, R.id.two, "field 'two'");
    target.two = finder.castView(view, R.id.two, "field 'two'");
  }

  /**
   * Clears all nineteen references in bind order, so the fragment must bind again before using any
   * of them.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.city = null;
    target.homeMessage = null;
    target.homeMessageNum = null;
    target.convenientBanner = null;
    target.llMultiple = null;
    target.llGroupBuy = null;
    target.featuredCategories = null;
    target.featuredGoods = null;
    target.swipeToLoadLayout = null;
    target.scroller = null;
    target.statusBarPlaceHolder = null;
    target.search = null;
    target.searchContainer = null;
    target.searchIcon = null;
    target.ivQueryCampus = null;
    target.ivQueryCourse = null;
    target.one = null;
    target.two = null;
  }
}
