/*
 * Connects the home-page fragment's layout to its fields and its click handler. bind looks up each
 * view by resource id in the given source, casts it to the field's declared type and stores it on
 * the target. For the eight clickable views (the search box, both rows of teacher and campus tabs,
 * and the three function images) it also installs a listener that forwards to the target's
 * onViewClick. unbind later sets each of those fields back to null. The ids registered for clicks
 * here are the same ids that onViewClick switches on, so adding a clickable view means changing
 * both places.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.banner.Banner;

/**
 * Typed on T so the binder also accepts subclasses of the fragment. The direct field assignments
 * below only compile because the fragment's bound fields are not private.
 */
public class HomePageTempleteThirdFragment$$ViewBinder<T extends HomePageTempleteThirdFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call fails, with the quoted description in the message, when the id is
   * absent from source. So a layout missing any one of these ids cannot be bound at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener is set right after the cast, while
    // view still refers to the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    // The description names both the field and the method because this view also feeds
    // onViewClick. The text appears only in the error raised for a missing view.
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches onViewClick only once. target is final so the
    // anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homeMessage, "field 'homeMessage'");
    target.homeMessage = finder.castView(view, R.id.homeMessage, "field 'homeMessage'");
    view = finder.findRequiredView(source, R.id.homeMessageNum, "field 'homeMessageNum'");
    target.homeMessageNum = finder.castView(view, R.id.homeMessageNum, "field 'homeMessageNum'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.searchIcon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.searchIcon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.searchContainer = finder.castView(view, R.id.searchContainer, "field 'searchContainer'");
    view = finder.findRequiredView(source, R.id.titlebarNormal, "field 'titlebarNormal'");
    target.titlebarNormal = finder.castView(view, R.id.titlebarNormal, "field 'titlebarNormal'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    // Visible and hidden tab buttons get the same forwarding listener. onViewClick tells them
    // apart by id and keeps both rows selected in step.
    view = finder.findRequiredView(source, R.id.selectTeacher, "field 'selectTeacher' and method 'onViewClick'");
    target.selectTeacher = finder.castView(view, R.id.selectTeacher, "field 'selectTeacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectCampus, "field 'selectCampus' and method 'onViewClick'");
    target.selectCampus = finder.castView(view, R.id.selectCampus, "field 'selectCampus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectTeacherHiden, "field 'selectTeacherHiden' and method 'onViewClick'");
    target.selectTeacherHiden = finder.castView(view, R.id.selectTeacherHiden, "field 'selectTeacherHiden'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectCampusHiden, "field 'selectCampusHiden' and method 'onViewClick'");
    target.selectCampusHiden = finder.castView(view, R.id.selectCampusHiden, "field 'selectCampusHiden'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.courseActionLayout, "field 'courseActionLayout'");
    target.courseActionLayout = finder.castView(view, R.id.courseActionLayout, "field 'courseActionLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    // The three function images forward to the same handler, which runs whichever function
    // provideFunctionInfo assigned to each image.
    view = finder.findRequiredView(source, R.id.courseClassify, "field 'courseClassify' and method 'onViewClick'");
    target.courseClassify = finder.castView(view, R.id.courseClassify, "field 'courseClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.otoCourse, "field 'otoCourse' and method 'onViewClick'");
    target.otoCourse = finder.castView(view, R.id.otoCourse, "field 'otoCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rollingCourse, "field 'rollingCourse' and method 'onViewClick'");
    target.rollingCourse = finder.castView(view, R.id.rollingCourse, "field 'rollingCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionLayout, "field 'actionLayout'");
    target.actionLayout = finder.castView(view, R.id.actionLayout, "field 'actionLayout'");
    view = finder.findRequiredView(source, R.id.actionLayoutOut, "field 'actionLayoutOut'");
    target.actionLayoutOut = finder.castView(view, R.id.actionLayoutOut, "field 'actionLayoutOut'");
    view = finder.findRequiredView(source, R.id.actionLayoutContainer, "field 'actionLayoutContainer'");
    target.actionLayoutContainer = finder.castView(view, R.id.actionLayoutContainer, "field 'actionLayoutContainer'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.sloganView, "field 'sloganView'");
    target.sloganView = finder.castView(view, R.id.sloganView, "field 'sloganView'");
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.viewFlipper, "field 'viewFlipper'");
    view = finder.findRequiredView(source, R.id.featuredCategories, "field 'featuredCategories'");
    target.featuredCategories = finder.castView(view, R.id.featuredCategories, "field 'featuredCategories'");
    view = finder.findRequiredView(source, R.id.marqueeLayout, "field 'marqueeLayout'");
    target.marqueeLayout = finder.castView(view, R.id.marqueeLayout, "field 'marqueeLayout'");
  }

  /**
   * Clears each field that bind assigned, so the fragment keeps no view references once unbound.
   */
  @Override public void unbind(T target) {
    target.city = null;
    target.search = null;
    target.homeMessage = null;
    target.homeMessageNum = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.statusBarPlaceHolder = null;
    target.searchIcon = null;
    target.searchContainer = null;
    target.titlebarNormal = null;
    target.convenientBanner = null;
    target.selectTeacher = null;
    target.selectCampus = null;
    target.selectTeacherHiden = null;
    target.selectCampusHiden = null;
    target.courseActionLayout = null;
    target.swipe_target = null;
    target.courseClassify = null;
    target.otoCourse = null;
    target.rollingCourse = null;
    target.actionLayout = null;
    target.actionLayoutOut = null;
    target.actionLayoutContainer = null;
    target.swipeToLoadLayout = null;
    target.sloganView = null;
    target.viewFlipper = null;
    target.featuredCategories = null;
    target.marqueeLayout = null;
  }
}
