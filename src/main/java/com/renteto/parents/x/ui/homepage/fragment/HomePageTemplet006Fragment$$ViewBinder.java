/*
 * Connects a HomePageTemplet006Fragment to the views of its inflated layout. bind looks up each
 * layout id in source through the finder, casts the found view to the type of the matching
 * fragment field and stores it there. unbind clears every one of those fields again. The three
 * linearLayout views also get a click listener that forwards to the fragment's onClick, which
 * picks an action by the clicked view's id. bind must run before the fragment touches any of these
 * fields.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class HomePageTemplet006Fragment$$ViewBinder<T extends HomePageTemplet006Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, using the quoted description to name
   * the field, so a layout lacking any of these ids fails here instead of leaving a null field.
   * castView checks the found view against the declared type of the field it fills.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.city = finder.castView((View) finder.findRequiredView(source, R.id.city, "field 'city'"), R.id.city, "field 'city'");
    target.search = finder.castView((View) finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
    target.homeMessage = finder.castView((View) finder.findRequiredView(source, R.id.homeMessage, "field 'homeMessage'"), R.id.homeMessage, "field 'homeMessage'");
    target.homeMessageNum = finder.castView((View) finder.findRequiredView(source, R.id.homeMessageNum, "field 'homeMessageNum'"), R.id.homeMessageNum, "field 'homeMessageNum'");
    target.featuredCategories = finder.castView((View) finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'"), R.id.featuredCategories, "field 'featuredCategories'");
    target.swipeToLoadLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.scroller = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'"), R.id.swipe_target, "field 'scroller'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // statusBarPlaceHolder is declared as a plain View, so the found view is stored without a
    // castView step.
    target.statusBarPlaceHolder = (View) finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    target.searchIcon = finder.castView((View) finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'"), R.id.searchIcon, "field 'searchIcon'");
    target.searchContainer = finder.castView((View) finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'"), R.id.searchContainer, "field 'searchContainer'");
    target.convenientBanner = finder.castView((View) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'"), R.id.convenientBanner, "field 'convenientBanner'");
    target.marqueeCardView = finder.castView((View) finder.findRequiredView(source, R.id.marqueeCardView, "field 'marqueeCardView'"), R.id.marqueeCardView, "field 'marqueeCardView'");
    target.img_01 = finder.castView((View) finder.findRequiredView(source, R.id.img_01, "field 'img_01'"), R.id.img_01, "field 'img_01'");
    target.img_02 = finder.castView((View) finder.findRequiredView(source, R.id.img_02, "field 'img_02'"), R.id.img_02, "field 'img_02'");
    target.img_03 = finder.castView((View) finder.findRequiredView(source, R.id.img_03, "field 'img_03'"), R.id.img_03, "field 'img_03'");
    target.tv_01 = finder.castView((View) finder.findRequiredView(source, R.id.tv_01, "field 'tv_01'"), R.id.tv_01, "field 'tv_01'");
    target.tv_02 = finder.castView((View) finder.findRequiredView(source, R.id.tv_02, "field 'tv_02'"), R.id.tv_02, "field 'tv_02'");
    target.tv_03 = finder.castView((View) finder.findRequiredView(source, R.id.tv_03, "field 'tv_03'"), R.id.tv_03, "field 'tv_03'");
    // One local is reused for each clickable layout because the same view object is both stored in
    // the field and given the click listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.linearLayout_01, "field 'linearLayout_01' and method 'onClick'");
    target.linearLayout_01 = finder.castView(view, R.id.linearLayout_01, "field 'linearLayout_01'");
    // The debouncing listener drops repeated clicks in quick succession, so one tap runs the
    // fragment's onClick once. target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linearLayout_02, "field 'linearLayout_02' and method 'onClick'");
    target.linearLayout_02 = finder.castView(view, R.id.linearLayout_02, "field 'linearLayout_02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linearLayout_03, "field 'linearLayout_03' and method 'onClick'");
    target.linearLayout_03 = finder.castView(view, R.id.linearLayout_03, "field 'linearLayout_03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field set in bind so the fragment no longer holds these views. The click listeners
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.city = null;
    target.search = null;
    target.homeMessage = null;
    target.homeMessageNum = null;
    target.featuredCategories = null;
    target.swipeToLoadLayout = null;
    target.scroller = null;
    target.toolbar = null;
    target.statusBarPlaceHolder = null;
    target.searchIcon = null;
    target.searchContainer = null;
    target.convenientBanner = null;
    target.marqueeCardView = null;
    target.img_01 = null;
    target.img_02 = null;
    target.img_03 = null;
    target.tv_01 = null;
    target.tv_02 = null;
    target.tv_03 = null;
    target.linearLayout_01 = null;
    target.linearLayout_02 = null;
    target.linearLayout_03 = null;
  }
}
