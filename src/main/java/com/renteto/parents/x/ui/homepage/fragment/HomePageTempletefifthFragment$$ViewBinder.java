/*
 * Wires the fragment's view fields to the views in the inflated layout and clears them again. bind
 * looks up each id in source through the ButterKnife Finder, casts the view to the field's
 * declared type and stores it on target. unbind sets every one of those fields back to null. The
 * menu view is the only one that also gets a click listener, which forwards to target.onViewClick.
 * bind must run before the fragment touches any bound field, and after unbind those fields are
 * null.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class HomePageTempletefifthFragment$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.fragment.HomePageTempletefifthFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * at once, with the quoted description naming the field, rather than leaving a null field to
   * fail later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    // coveringVercital and statusBarPlaceHolder are plain View fields, so they are stored without
    // the castView step.
    view = finder.findRequiredView(source, R.id.coveringVercital, "field 'coveringVercital'");
    target.coveringVercital = view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.titleArea, "field 'titleArea'");
    target.titleArea = finder.castView(view, R.id.titleArea, "field 'titleArea'");
    // The scroller field is bound to the view with id swipe_target, so here the field name and the
    // id differ.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.swipe_target, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'");
    target.autoScrollDotsContainer = finder.castView(view, R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'");
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
    target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.searchOutContainer, "field 'searchOutContainer'");
    target.searchOutContainer = finder.castView(view, R.id.searchOutContainer, "field 'searchOutContainer'");
    view = finder.findRequiredView(source, R.id.titleAreaOut, "field 'titleAreaOut'");
    target.titleAreaOut = finder.castView(view, R.id.titleAreaOut, "field 'titleAreaOut'");
    view = finder.findRequiredView(source, R.id.searchHead, "field 'searchHead'");
    target.searchHead = finder.castView(view, R.id.searchHead, "field 'searchHead'");
    view = finder.findRequiredView(source, R.id.homeMessage, "field 'homeMessage'");
    target.homeMessage = finder.castView(view, R.id.homeMessage, "field 'homeMessage'");
    view = finder.findRequiredView(source, R.id.homeMessageNum, "field 'homeMessageNum'");
    target.homeMessageNum = finder.castView(view, R.id.homeMessageNum, "field 'homeMessageNum'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClick'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.searchContainer = finder.castView(view, R.id.searchContainer, "field 'searchContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same eighteen fields that bind set, so the fragment stops holding views of a
    // destroyed layout; the menu's click listener is not removed here.
    target.city = null;
    target.coveringVercital = null;
    target.search = null;
    target.titleArea = null;
    target.scroller = null;
    target.statusBarPlaceHolder = null;
    target.banner = null;
    target.autoScrollDotsContainer = null;
    target.featuredCategories = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.searchOutContainer = null;
    target.titleAreaOut = null;
    target.searchHead = null;
    target.homeMessage = null;
    target.homeMessageNum = null;
    target.menu = null;
    target.searchContainer = null;
  }
}
